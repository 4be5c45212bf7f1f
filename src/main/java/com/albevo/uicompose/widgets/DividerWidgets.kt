/*
 * Draws a centered horizontal divider with rounded ends. An outer full-width box takes its
 * vertical spacing from dimension resources, and an inner spacer of fixed size is clipped and
 * filled with the divider color.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.res.colors.AppDimens
import app.res.colors.ColorIds

//region ---------  Divider Composable  ---------

@Composable
fun divider(modifier: Modifier = Modifier){
    // Filling the parent width lets Alignment.Center center the narrower spacer horizontally. The
    // caller's modifier comes before this width and padding in the chain.
    Box(
        modifier = modifier
            .fillMaxWidth() // Fill parent width
            .padding(
                top = dimensionResource(id = AppDimens.dividerTopPadding), bottom = dimensionResource(id = AppDimens.dividerBottomPadding)
            ), // Add vertical padding
        contentAlignment = Alignment.Center // Center the divider
    ) {
        // The size comes only from the height and width resources. Clip comes before background,
        // so the fill is confined to CircleShape and the bar gets rounded ends.
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = AppDimens.dividerHeight))   // Divider height
                .width(dimensionResource(id = AppDimens.dividerWidth))    // Divider Width
                .clip(CircleShape) // Rounded corners
                .background(colorResource(id = ColorIds.dividerColor)) // Divider color
        )
    }
}

//endregion
