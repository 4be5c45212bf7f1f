/*
 * Renders a paged list of merchant cards in a lazy column with shared spacing, side and bottom
 * padding, and a top padding chosen by the caller. Each index reads its MerchantItem from
 * LazyPagingItems, and reading an item this way also lets paging load further pages as the list
 * scrolls. Favorite flags come from a separately observed map keyed by businessUnitId, so toggling
 * a favorite can redraw cards without reloading pages. Card clicks and favorite toggles go back to
 * the caller together with the item they belong to.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation.content

import app.ui.constants.AppColors
import app.ui.constants.Dimens
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.calleria.core.merchant.ui.compose.MerchantCardContent
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType

/**
 * Scroll state is passed in, so the caller owns and can observe or restore the scroll position;
 * topPadding only offsets the start of the list and defaults to 0.dp.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MerchantListContent(
    listState: LazyListState,
    lazyPagingItems: LazyPagingItems<MerchantItem>,
    favoritesStatusesState: State<Map<String, Boolean>>,
    deliveryType: DeliveryType,
    topPadding: Dp = 0.dp,
    onItemClick: (MerchantItem) -> Unit,
    onFavoriteStateChanged: (MerchantItem, Boolean) -> Unit,
) {
    // Providing null here turns off the overscroll effect for the list. That API is experimental,
    // which is why the function opts in to ExperimentalFoundationApi.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyColumn(
            state = listState,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.contentSpacing)),
            contentPadding = PaddingValues(
                start = dimensionResource(Dimens.contentSpacing),
                top = topPadding,
                end = dimensionResource(Dimens.contentSpacing),
                bottom = dimensionResource(Dimens.contentSpacing),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(AppColors.screenBackground)),
        ) {
            // Keying by merchant id lets cards keep their state when loaded pages shift items. Ids
            // must be unique across loaded pages, because LazyColumn rejects duplicate keys. Rows
            // whose item is still null render nothing.
            items(
                count = lazyPagingItems.itemCount,
                key = lazyPagingItems.itemKey { it.id },
            ) { index ->
                lazyPagingItems[index]?.apply {
                    // Inside apply, the bare names are the MerchantItem's own fields. isFavorite
                    // is null when businessUnitId is missing from the map. Reading .value
                    // subscribes each card to changes in that map.
                    MerchantCardContent(
                        imageUrl = imageUrl,
                        title = name,
                        deliveryType = deliveryType,
                        etaFrom = timeValue,
                        etaFromUnit = timeUnit,
                        distance = this.distance,
                        rating = rating,
                        averageOrderValue = averageOrderValue,
                        tags = tags,
                        promotion = isPromoted,
                        promotions = promotions,
                        cashback = isCashbackSupported,
                        status = statusMerchant,
                        isFavorite = favoritesStatusesState.value[businessUnitId],
                        onCardClick = { onItemClick(this) },
                        onFavoriteStateChanged = { onFavoriteStateChanged(this, it) },
                    )
                }
            }
        }
    }
}
