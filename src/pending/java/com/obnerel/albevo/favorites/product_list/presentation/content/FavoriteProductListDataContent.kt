/*
 * Shows a paged list of favorite entries as a two-column grid of product cards. The caller owns
 * the grid scroll state, the paging items and two Compose State holders, one for cart counts and
 * one for favorite flags. Each card reads those holders while it composes, so a change to a
 * holder's value recomposes the cards that read it. Card clicks, count changes and favorite
 * toggles go back to the caller through the three callbacks. The preview drives the grid with
 * empty paging data and locally created state.
 */
package com.obnerel.albevo.favorites.product_list.presentation.content

import D.ColorResources
import D.DimenResources
import Me.DeliveryOptionListState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.calleria.store.cart.FieldChangeListener
import com.obnerel.albevo.core.cart.domain.entity.CartCountData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.MerchantInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.ValvabexEntry
import com.albevo.product_card.ProductCard
import com.albevo.uicompose.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import s6.ColorIds
import s6.DimenIds

/**
 * Draws one card per loaded paging item. The item's details.id is the grid key, so ids must be
 * distinct across all loaded pages, because the lazy grid does not accept duplicate keys.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@Suppress("LongMethod")
fun FavoriteProductListDataContent(
    gridState: LazyGridState,
    lazyPagingItems: LazyPagingItems<ValvabexEntry>,
    cartCountDataState: State<CartCountData>,
    favoritesStatusesState: State<Map<String, Boolean>>,
    topPadding: Dp = 0.dp,
    onItemClick: (ValvabexEntry) -> Unit,
    onCountChanged: (Int, Int) -> Unit,
    onFavoriteStateChanged: (ValvabexEntry, Boolean) -> Unit,
) {
    // Providing null for the overscroll configuration turns off the overscroll effect for
    // everything inside this block, which includes the grid.
    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null,
    ) {
        // The same spacing dimension sets the gaps between cells and the start, end and bottom
        // padding, so the outer margins match the inner gaps. topPadding goes into contentPadding
        // rather than a modifier, so items scroll through that space instead of being clipped by
        // it.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            verticalArrangement = Arrangement.spacedBy(DimenResources.dimen(DimenIds.spacing)),
            horizontalArrangement = Arrangement.spacedBy(DimenResources.dimen(DimenIds.spacing)),
            contentPadding = PaddingValues(
                start = DimenResources.dimen(DimenIds.spacing),
                top = topPadding,
                end = DimenResources.dimen(DimenIds.spacing),
                bottom = DimenResources.dimen(DimenIds.spacing)
            ),
            state = gridState,
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorResources.color(ColorIds.background))
        ) {
            // Reading lazyPagingItems[index] also tells Paging which position is visible, which
            // lets it load more pages. A null result, such as a placeholder, leaves that cell
            // empty.
            items(
                count = lazyPagingItems.itemCount,
                key = lazyPagingItems.itemKey { item -> item.details.id },
            ) { index ->
                lazyPagingItems[index]?.also { item ->
                    val cartCount = if (item.details.merchantInfo.isValvabexVertical()) {
                        // Valvabex merchants count cart quantity by product id alone. Other
                        // merchants look it up through a FieldChangeListener with a null first
                        // argument and the product id.
                        cartCountDataState.value.getValvabexCount(item.details.id)
                    } else {
                        cartCountDataState.value.getSingleCartCount(
                            FieldChangeListener(
                                null,
                                item.details.id,
                            )
                        )
                    }
                    // favoritesStatusesState.value[id] is null when the map has no entry for the
                    // id, and that null goes straight to isFavorite. onCountChanged is passed on
                    // unchanged, so ProductCard supplies both of its Int arguments.
                    // onFavoriteClick wraps the caller's callback so the item travels with the new
                    // flag.
                    ProductCard(
                        name = item.details.name,
                        imageUrl = item.details.image,
                        price = item.details.price,
                        oldPrice = item.details.oldPrice,
                        cartCount = cartCount,
                        quantityAvailable = item.details.stock,
                        deliveryOptions = DeliveryOptionListState.fromOptions(
                            options = item.details.options
                        ),
                        isPromoted = item.isPromoted,
                        isFavorite = favoritesStatusesState.value[item.details.id],
                        isExpanded = false,
                        isAvailable = item.isAvailable,
                        onCardClick = { onItemClick(item) },
                        onClickCounter = null,
                        onCountChanged = onCountChanged,
                        onFavoriteClick = { onFavoriteStateChanged(item,  it) },
                    )
                }
            }
        }
    }
}

/**
 * With an empty PagingData list, itemCount is 0. The grid therefore draws no cards, and only its
 * padding and background appear.
 */
@Composable
private fun FavoriteProductListDataContent_Preview() {
    AppTheme {
        // Plain local state holders stand in for the screen's real ones: a MutableStateFlow
        // collected as State for cart counts and a remembered mutableStateOf for favorites.
        // topPadding keeps its 0.dp default.
        FavoriteProductListDataContent(
            gridState = rememberLazyGridState(),
            lazyPagingItems = flowOf(
                PagingData.from(
                    emptyList<ValvabexEntry>()
                )
            ).collectAsLazyPagingItems(),
            onItemClick = {},
            cartCountDataState = MutableStateFlow(CartCountData()).collectAsState(),
            favoritesStatusesState = remember { mutableStateOf(emptyMap()) },
            onCountChanged = { _, _ -> },
            onFavoriteStateChanged = { _, _ -> },
        )
    }
}

/**
 * Builds a MerchantInfo from positional arguments: a null second argument and empty strings for
 * the other three.
 */
private fun createSampleProduct(): MerchantInfo {
    return MerchantInfo(
        "",
        null,
        "",
        "",
    )
}
