/*
 * Draws a thin pill-shaped bar centered horizontally across the full width, with medium padding
 * above and small padding below, its size and color taken from resources.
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
import resources.R

@Composable
fun ModalLine(){
    // Filling the width lets the centered alignment place the bar in the horizontal middle.
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(id = R.dimen.padding_medium), bottom = dimensionResource(
            id = R.dimen.padding_small
        )),
        contentAlignment = Alignment.Center
    ) {

        // The clip comes before the background, so the fill is drawn inside the circle shape and
        // the bar gets fully rounded ends.
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.modal_line_height))
                .width(dimensionResource(id = R.dimen.modal_line_width))
                .clip(CircleShape)
                .background(color = colorResource(id = R.color.modal_line))
        )
    }
}
