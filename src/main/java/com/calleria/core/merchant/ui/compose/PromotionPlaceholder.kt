/*
 * Stacks three shimmer-filled shapes top to bottom, with HeightSpacer gaps from AppDimens between
 * them. Each shape clips to its rounded outline before painting shimmerBrush, so the shimmer never
 * shows outside the corners.
 */
package com.calleria.core.merchant.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import app.res.colors.AppDimens
import com.albevo.uicompose.extensions.HeightSpacer
import com.albevo.uicompose.extensions.shimmerBrush

/**
 * Shimmer-style loading placeholder: a banner followed by two text lines.
 */
@Composable
fun promotionPlaceholder() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // aspectRatio(2.1f) sets the banner's height from the width it is offered. For example, a
        // 336dp width gives a height of 160dp.
        Box(
            modifier =
                Modifier
                    .aspectRatio(2.1f)
                    .clip(RoundedCornerShape(dimensionResource(AppDimens.bannerCornerRadius)))
                    .background(brush = shimmerBrush()),
        )
        HeightSpacer(AppDimens.bannerSpacing)
        // The two lines take 54% and 23% of the offered width, for example 162dp and 69dp in a
        // 300dp column. RoundedCornerShape(50) rounds their ends into pills.
        Box(
            modifier =
                Modifier
                    .height(dimensionResource(AppDimens.lineHeight))
                    .fillMaxWidth(0.54f)
                    .clip(RoundedCornerShape(50))
                    .background(brush = shimmerBrush()),
        )
        HeightSpacer(AppDimens.lineSpacing)
        Box(
            modifier =
                Modifier
                    .height(dimensionResource(AppDimens.lineHeight))
                    .fillMaxWidth(0.23f)
                    .clip(RoundedCornerShape(50))
                    .background(brush = shimmerBrush()),
        )
    }
}
