/*
 * Draws a round close button and passes clicks straight to the given callback. The caller's
 * modifier is sized, clipped to a circle and filled with the background color, and the shared
 * close-icon lambda from the singleton object is placed inside.
 */
package com.albevo.feature_group_order.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import resources.Colors
import resources.Dimens

@Composable
fun GroupOrderCloseButton(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit
) {
    // Clip comes before background, so the fill is cut to the circle. If the two were swapped, the
    // square background would show around the circle.
    IconButton(
        onClick = onCloseClicked,
        modifier = modifier
            .size(dimensionResource(Dimens.closeButtonSize))
            .clip(CircleShape)
            .background(colorResource(Colors.closeButtonBackground)),
        content = ComposableSingletonsGroupOrderCloseButtonKt.getCloseIconLambda()
    )
}
