/*
 * Draws a one-row screen header with a circular back control at the start, a title centred in the
 * remaining space, and a blank box at the end. The circle behind the icon and the icon itself each
 * call contract.onClearQuery through debouncedClickable, so a tap anywhere on the control leads to
 * the same callback. The trailing spacer has the same iconButtonSize as the control. That keeps
 * the title centred on the whole row rather than on the space after the icon.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.ids.SkeletonColorKey
import ids.SkeletonDrawableKey
import ids.SkeletonStringKey
import app.ui.ids.SkeletonTokenKeys
import theme.appTypography
import com.albevo.uicompose.extensions.debouncedClickable

@Composable
fun ContractHeader(modifier: Modifier = Modifier, contract: SearchListener) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Centres the icon over the circle; the Spacer is declared first, so it is drawn
        // underneath.
        Box(contentAlignment = Alignment.Center) {
            // clip comes before the clickable and background modifiers, so the painted fill and
            // the clickable's touch feedback both follow the circle.
            Spacer(
                modifier = Modifier
                    .size(dimensionResource(SkeletonTokenKeys.iconButtonSize))
                    .clip(CircleShape)
                    .debouncedClickable {
                        contract.onClearQuery()
                    }
                    .background(colorResource(SkeletonColorKey.iconBackground))
            )
            // Taps landing on the icon are handled by the icon's own clickable, and taps on the
            // rest of the circle by the Spacer's; both end in onClearQuery.
            Icon(
                painter = painterResource(SkeletonDrawableKey.icBack),
                contentDescription = null,
                modifier = Modifier.debouncedClickable {
                    contract.onClearQuery()
                },
                tint = colorResource(SkeletonColorKey.iconTint)
            )
        }
        // weight(1f) gives the text all the width left after the two fixed-size ends, and
        // TextAlign.Center centres the text within that width.
        Text(
            text = stringResource(SkeletonStringKey.title),
            modifier = Modifier
                .padding(horizontal = dimensionResource(SkeletonTokenKeys.spacingMedium))
                .align(Alignment.CenterVertically)
                .weight(1f),
            color = colorResource(SkeletonColorKey.textPrimary),
            textAlign = TextAlign.Center,
            style = appTypography().headline.medium
        )
        Spacer(modifier = Modifier.size(dimensionResource(SkeletonTokenKeys.iconButtonSize)))
    }
}
