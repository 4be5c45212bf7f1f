/*
 * Draws text in the theme's body1 style over a rounded, coloured background; the colours and
 * padding come from resource ids, and the corner radius always comes from DimenIds.cornerRadius.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import resources.DimenIds
import androidx.compose.material.MaterialTheme

@Composable
fun backgroundText(
    modifier: Modifier = Modifier,
    text: String,
    textColorId: Int,
    backgroundColorId:Int,
    paddingId: Int = DimenIds.textPadding
) {
    val style = MaterialTheme.typography.body1
    // The background is applied before the padding, so the coloured rounded shape includes the
    // padding and the text sits inset within it; reversing the two would paint only directly
    // behind the text.
    return Text(
        text,
        modifier = modifier.background(
            colorResource(backgroundColorId),
            RoundedCornerShape(dimensionResource(DimenIds.cornerRadius))
        ).padding(
            dimensionResource(paddingId)
        ),
        color = colorResource(textColorId),
        style = style
    )
}
