/*
 * Shows a paged list of favorite merchants as cards in a full-width LazyColumn with no overscroll
 * effect. The caller owns the scroll state, the paging items and a state map of favorite flags
 * keyed by favoriteId. Each card reads its flag from that map when it composes, so replacing the
 * map's value recomposes the cards that read it. Clicks and favorite toggles go back to the caller
 * with the tapped item, and the caller makes every state change. A preview shows it with one mock
 * item.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation.content

import D.ColorResources
import D.DimenResources
import Me.DeliveryOptionListState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.uicompose.theme.AppTheme
import s6.FieldBinder
import s6.SpacingTokens

/**
 * itemSpacing sets only the list's top padding. The gap between cards always comes from the
 * contentSpacing dimension.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FavoriteMerchantListDataContent(
    listState: LazyListState,
    lazyPagingItems: LazyPagingItems<MerchantItem>,
    favoritesStatusesState: State<Map<String, Boolean>>,
    deliveryType: DeliveryType,
    itemSpacing: Dp = 0.dp,
    onItemClick: (item: MerchantItem) -> Unit,
    onFavoriteStateChanged: (item: MerchantItem, isFavorite: Boolean) -> Unit,
) {
    // No overscroll effect on this list
    CompositionLocalProvider(LocalOverscrollConfiguration.provides(null)) {
        // Start, end and bottom padding use the same contentSpacing as the gap between cards. With
        // the default itemSpacing of 0.dp, the first card sits flush with the top edge.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorResources.dimColorResource(id = FieldBinder.backgroundColor)),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(
                space = DimenResources.dimenResource(id = SpacingTokens.contentSpacing)
            ),
            contentPadding = PaddingValues(
                start = DimenResources.dimenResource(id = SpacingTokens.contentSpacing),
                top = itemSpacing,
                end = DimenResources.dimenResource(id = SpacingTokens.contentSpacing),
                bottom = DimenResources.dimenResource(id = SpacingTokens.contentSpacing)
            )
        ) {
            // Keys come from each item's id, so cards keep their identity as pages load. The ids
            // must be distinct, because LazyColumn rejects duplicate keys.
            items(
                count = lazyPagingItems.itemCount,
                key = lazyPagingItems.itemKey { it.id }
            ) { index ->
                val item = lazyPagingItems.f(index)
                // A null entry leaves its slot without a card, but the slot still counts toward
                // itemCount.
                if (item != null) {
                    // isFavorite may be null when favoriteId has no entry in the map. Both
                    // callbacks capture this item, so a toggle reports the merchant it came from.
                    com.calleria.core.merchant.ui.compose.merchantCardComponent(
                        id = item.merchantId,
                        name = item.name,
                        deliveryType = deliveryType,
                        logo = item.logo,
                        cover = item.cover,
                        status = item.status,
                        rating = item.rating,
                        address = item.address,
                        deliveryTimes = DeliveryOptionListState.from(item.deliveryTimes),
                        deliveryNote = item.deliveryNote,
                        deliveryFee = DeliveryOptionListState.from(item.deliveryFee),
                        selected = item.selected,
                        restaurantCardExposureTracker = item.exposureTracker,
                        isFavorite = favoritesStatusesState.value[item.favoriteId],
                        onClick = { onItemClick(item) },
                        onFavoriteStateChanged = { onFavoriteStateChanged(item, it) }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun FavoriteMerchantListDataContent_Preview() {
    // AppTheme wraps the preview so the theme values the list reads are supplied.
    AppTheme {
        // The favorite map takes its key from a separate mockMerchantItem call. The card shows as
        // favorite only if both calls give the same favoriteId.
        FavoriteMerchantListDataContent(
            listState = rememberLazyListState(),
            lazyPagingItems = mockLazyPagingItems<MerchantItem>(data = listOf(mockMerchantItem())),
            favoritesStatusesState = mutableStateOf(
                value = mapOf(mockMerchantItem().favoriteId to true)
            ),
            deliveryType = DeliveryType.values().first(),
            itemSpacing = 0.dp,
            onItemClick = {},
            onFavoriteStateChanged = { _, _ -> }
        )
    }
}
