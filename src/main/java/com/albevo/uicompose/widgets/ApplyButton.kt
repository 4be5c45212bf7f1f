/*
 * Draws a rounded, 40dp-high pill button whose label, colors and optional trailing icon all depend
 * on hasTrailingIcon, with colors taken from the theme's custom color set. The text color and
 * background color are worked out first. The Surface then draws the animated background, and the
 * inner Row lays out the text and, when present, the icon. Taps go through rippleClickable on the
 * Surface. The Text and Icon share one computed color, so they always match.
 */
package com.albevo.uicompose.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.extensions.rippleClickable
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalCustomColors
import com.albevo.uicompose.theme.getLocalTypography

import resources.DrawableResources
import resources.StringResources

@Composable
fun ApplyButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    hasTrailingIcon: Boolean,
    enabled: Boolean = true
) {
    // One shape feeds both the Surface and the clip, so the background and the ripple drawn by the
    // later rippleClickable both stop at the same rounded corners.
    val shape = RoundedCornerShape(20.dp)

    // Only the text color reflects the enabled state
    val textColor = when {
        // The disabled case is tested first, so it wins over hasTrailingIcon: enabled = false with
        // hasTrailingIcon = true gives textDisabled, not textPrimary.
        !enabled -> colorResource(getLocalCustomColors().textDisabled)
        hasTrailingIcon -> colorResource(getLocalCustomColors().textPrimary)
        else -> colorResource(getLocalCustomColors().textSecondary)
    }

    // The background depends only on hasTrailingIcon, so a disabled button keeps its normal
    // background and only its text and icon dim.
    val backgroundColor = when {
        hasTrailingIcon -> colorResource(getLocalCustomColors().backgroundPrimary)
        else -> colorResource(getLocalCustomColors().backgroundSecondary)
    }

    // When hasTrailingIcon changes, the background fades from the old color to the new one instead
    // of jumping; the label names this animation in tooling.
    val animatedBackgroundColor by animateColorAsState(
        targetValue = backgroundColor,
        label = "backgroundColor"
    )

    // The click handler is attached whatever the value of enabled, but it calls onClick only
    // while enabled; a disabled button does nothing when tapped.
    Surface(
        shape = shape,
        modifier = modifier
            .height(40.dp)
            .clip(shape)
            .rippleClickable(
                rippleColor = colorResource(getLocalCustomColors().ripple),
                onClick = { if (enabled) onClick() },
            ),
        color = animatedBackgroundColor,
        elevation = 0.dp,
        content = {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // One line with an ellipsis keeps a long label from wrapping past the fixed 40dp
                // height.
                Text(
                    text = if (hasTrailingIcon)
                        stringResource(StringResources.applyButtonTextWithIcon)
                    else
                        stringResource(StringResources.applyButtonTextWithoutIcon),
                    style = getLocalTypography().button.medium,
                    textAlign = TextAlign.Center,
                    color = textColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The 4dp spacer and the 12dp icon are both skipped without a trailing icon, so
                // the label stays alone and centered.
                if (hasTrailingIcon) {
                    Spacer(
                        modifier = Modifier.width(4.dp)
                    )
                    // Tinting with textColor makes the icon dim together with the text when the
                    // button is disabled.
                    Icon(
                        modifier = Modifier.width(12.dp).height(12.dp),
                        painter = painterResource(DrawableResources.applyButtonTrailingIcon),
                        tint = textColor,
                        contentDescription = "Trailing icon"
                    )
                }
            }
        }
    )
}

/**
 * enabled is left at its default of true, so this preview shows only the enabled variant with the
 * icon.
 */
@Preview
@Composable
fun ApplyButtonPreview() {
    AppTheme(true) {
        ApplyButton(
            onClick = {},
            hasTrailingIcon = true
        )
    }
}
