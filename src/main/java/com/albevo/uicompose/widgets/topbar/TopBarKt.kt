@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.albevo.uicompose.widgets.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.colors.ColorIds
import app.theme.getTypography

/**
 * Top navigation bar.
 *
 * Every slot of the bar is optional — pass `null` to any of [TopBarState.titleState],
 * [TopBarState.startSideState] or [TopBarState.endSideState] to omit that
 * side (the slot is replaced by a sized [Spacer], preserving alignment).
 *
 * @param state Filled [TopBarState] describing each slot. Use [TopBarTitleState]
 *   to render the title and [TopBarCornerState] for the start / end
 *   action buttons.
 * @param modifier Outer modifier of the bar's row.
 */
@Composable
fun TopBar(
    state: TopBarState,
    modifier: Modifier = Modifier,
) {
    // Both corner slots always take 40dp, either as a button or as a spacer, and the title takes
    // what remains. For example, a 360dp row gives the title 360 - 32 padding - 80 corners - 16
    // spacing = 232dp.
    Row(
        modifier = modifier
            .background(colorResource(ColorIds.colorIdLu))
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ── Start corner button ──────────────────────────────────────
        val startSide = state.startSideState
        if (startSide != null) {
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentEnforcement provides false,
            ) {
                // Disabling the minimum touch-target enforcement keeps the
                // circular icon button at the fixed size set in the modifier.
                IconButton(
                    onClick = startSide.clickListener,
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp)
                        .clip(CircleShape)
                        .background(colorResource(ColorIds.colorIdLw)),
                ) {
                    Icon(
                        painter = painterResource(startSide.iconResId),
                        contentDescription = null,
                        tint = startSide.tintColor,
                    )
                }
            }
        } else {
            // This spacer matches the 40dp button, so a missing start button does not shift the
            // title off centre or change its width.
            Spacer(Modifier.size(40.dp))
        }

        // ── Title ────────────────────────────────────────────────────
        val titleState = state.titleState
        // weight(1f) lets the title take the remaining width, so long text wraps inside its slot
        // rather than pushing the end button out.
        if (titleState != null) {
            // A null style falls back to the theme heading, so the title keeps the theme style
            // unless a caller overrides it.
            val style = titleState.style ?: getTypography().headings().primary()
            Text(
                text = stringResource(titleState.titleResId),
                modifier = Modifier.weight(1f),
                color = colorResource(ColorIds.colorIdU1),
                textAlign = titleState.textAlign ?: TextAlign.Unspecified,
                style = style,
            )
        } else {
            // null title → empty spacer keeps the two corner buttons pushed
            // to their extremes via weight(1f) on the title slot.
            Spacer(Modifier.weight(1f))
        }

        // ── End corner button ────────────────────────────────────────
        val endSide = state.endSideState
        if (endSide != null) {
            // Minimum touch-target enforcement is disabled here as on the start side. Without
            // this, the end button could grow past 40dp and no longer match the start slot.
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentEnforcement provides false,
            ) {
                // size(40.dp) has the same effect as width(40.dp) plus height(40.dp) on the start
                // button. Keep the two sides the same size.
                IconButton(
                    onClick = endSide.clickListener,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(colorResource(ColorIds.colorIdLw)),
                ) {
                    Icon(
                        painter = painterResource(endSide.iconResId),
                        contentDescription = null,
                        tint = endSide.tintColor,
                    )
                }
            }
        } else {
            // This mirrors the start spacer. Both sides must stay equal for the title to stay
            // centred between them.
            Spacer(Modifier.size(40.dp))
        }
    }
}
