/*
 * Draws a loading placeholder for a square item: a rounded square block, then two bars of
 * different widths, stacked in a column with resource-defined gaps. Each block gets its own
 * shimmerBrush background, and clip comes before background so the shimmer is painted only inside
 * the clipped shape.
 */
package com.obnerel.albevo.favorites.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.uicompose.extensions.VerticalSpace
import com.albevo.uicompose.extensions.shimmerBrush
import com.albevo.uicompose.theme.AppTheme

import design.Dimens

@Composable
fun SquareItemLoadingStub() {
    Column {
        // aspectRatio(1F) keeps the block square, with its side taken from the width the parent
        // allows.
        Box(
            modifier = Modifier
                .aspectRatio(1F)
                .clip(
                    shape = RoundedCornerShape(
                        dimensionResource(id = Dimens.cornerRadius)
                    )
                )
                .background(shimmerBrush())
        )

        VerticalSpace(id = Dimens.imageBottomSpacing)

        // RoundedCornerShape(50) is a percentage and gives the bar fully rounded ends. This bar
        // spans 86% of the column width and the next one 49%, so the two lines end at different
        // points.
        Box(
            modifier = Modifier
                .height(dimensionResource(id = Dimens.lineHeight))
                .fillMaxWidth(fraction = 0.86F)
                .clip(shape = RoundedCornerShape(50))
                .background(shimmerBrush())
        )

        VerticalSpace(id = Dimens.lineSpacing)

        Box(
            modifier = Modifier
                .height(dimensionResource(id = Dimens.lineHeight))
                .fillMaxWidth(fraction = 0.49F)
                .clip(shape = RoundedCornerShape(50))
                .background(shimmerBrush())
        )
    }
}

@Preview
@Composable
private fun SquareItemLoadingStub_Preview() {
    AppTheme { SquareItemLoadingStub() }
}
