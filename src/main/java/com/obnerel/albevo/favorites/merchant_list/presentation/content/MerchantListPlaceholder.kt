/*
 * Draws a loading skeleton as a lazy column of count promotion placeholders. It uses the same side
 * and bottom padding and background as the real merchant list, so switching to real content keeps
 * the layout in place.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation.content

import app.ui.constants.AppColors
import app.ui.constants.Dimens
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun MerchantListPlaceholder(
    count: Int,
    topPadding: Dp = 0.dp,
) {
    // Unlike the real list, which uses the content-spacing resource, the gap between placeholders
    // is fixed at 28.dp.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(28.dp),
        contentPadding = PaddingValues(
            start = dimensionResource(Dimens.contentSpacing),
            top = topPadding,
            end = dimensionResource(Dimens.contentSpacing),
            bottom = dimensionResource(Dimens.contentSpacing),
        ),
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(AppColors.screenBackground))
    ) {
        // A count of zero draws an empty column.
        items(count = count, itemContent = MerchantListComposableSingletons.itemsContent)
    }
}
