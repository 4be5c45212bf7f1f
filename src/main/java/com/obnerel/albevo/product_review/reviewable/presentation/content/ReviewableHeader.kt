/*
 * Shows the loading placeholder card inside a full-width box that has the sheet background, pushed
 * down by the given top padding. The card gets a faint black shadow, rounded clipping and
 * horizontal padding, in that order.
 */
package com.obnerel.albevo.product_review.reviewable.presentation.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.extensions.coloredShadow

import productreview.ui.ReviewPlaceholder as LoadingPlaceholder

import uikit.Colors
import uikit.Dimens

@Composable
fun ReviewableHeader(
    top: Dp = 0.dp,
) {
    val cornerRadius = dimensionResource(id = Dimens.cardCornerRadius)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = Colors.background))
            .padding(top = top),
    ) {
        // A wide blur with black at 8% alpha gives a soft, faint shadow.
        val shadowBlurRadius = 70.dp
        // The shadow comes before clip so it is drawn outside the clipped shape, and the padding
        // comes last so it insets content within the clipped card.
        LoadingPlaceholder(
            modifier = Modifier
                .coloredShadow(Color.Black.copy(alpha = 0.08f), cornerRadius, shadowBlurRadius)
                .clip(RoundedCornerShape(cornerRadius))
                .padding(horizontal = dimensionResource(id = Dimens.cardHorizontalPadding)),
        )
    }
}
