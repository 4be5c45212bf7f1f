/*
 * Draws a circular close button whose size and colors come from this module's resources, and calls
 * the given callback when it is tapped.
 */
package com.albevo.feature_group_order.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import com.albevo.feature_group_order.R

@Composable
internal fun CloseButton(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit
) {
    // Clipping comes before the background, so the background is painted inside the circle instead
    // of filling a square.
    IconButton(
        modifier = modifier
            .size(dimensionResource(R.dimen.close_button_size))
            .clip(CircleShape)
            .background(colorResource(R.color.close_button_background)),
        onClick = onCloseClicked
    ) {
        // The icon has a null content description, so screen readers announce no label for it; its
        // tint uses a different color resource from the background.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
            contentDescription = null,
            tint = colorResource(R.color.close_button_icon)
        )
    }
}
