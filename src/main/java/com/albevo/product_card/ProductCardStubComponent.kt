/*
 * Draws a loading placeholder for a product card in Compose: a square image block, then two
 * text-line bars, stacked top to bottom in a left-aligned column. Each block is painted with the
 * same placeholder brush and rounded by a dimension resource, with resource-defined spacing
 * between them.
 */
package com.albevo.product_card

import res.DimenIds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.extensions.shimmerBrush as placeholderBrush
import com.albevo.uicompose.theme.AppTheme

@Composable
fun ProductCartStubComponent(modifier: Modifier = Modifier) {

    // Only the column gets the caller's modifier, so the caller's width sets the width of every
    // child.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // With no width of its own, aspectRatio(1f) takes the column's width and matches its
        // height, so a 160dp-wide card gets a 160dp square.
        Box(
            modifier =
                Modifier.aspectRatio(1f)
                    .background(
                        brush = placeholderBrush(),
                        shape = RoundedCornerShape(dimensionResource(DimenIds.imageCornerRadius)),
                    )
        )

        Spacer(modifier = Modifier.height(dimensionResource(DimenIds.imageSpacing)))

        // This bar fills 86% of the width, so on a 200dp card it is 172dp, shorter than the
        // full-width bar below.
        Box(
            Modifier.height(22.dp)
                .fillMaxWidth(.86f)
                .background(
                    brush = placeholderBrush(),
                    shape = RoundedCornerShape(dimensionResource(DimenIds.lineCornerRadius)),
                )
        )

        Spacer(modifier = Modifier.height(dimensionResource(DimenIds.lineSpacing)))

        Box(
            Modifier.height(22.dp)
                .fillMaxWidth()
                .background(
                    brush = placeholderBrush(),
                    shape = RoundedCornerShape(dimensionResource(DimenIds.lineCornerRadius)),
                )
        )

    }
}

@Composable
private fun ProductCartStubComponent_Preview() {
    AppTheme { ProductCartStubComponent() }
}
