/*
 * Shows paged product cards in a two-column lazy grid and joins each loaded item with its cart
 * count from cartCountDataState and its favourite flag from favoritesStatusesState. Both State
 * values are read inside each item's content, so a change in either recomposes the visible cards
 * without reloading pages. Card taps, count changes and favourite toggles leave through the three
 * callbacks; the grid holds no state of its own beyond the caller's gridState.
 */
package com.obnerel.albevo.favorites.product_list.presentation.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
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
import app.cart.CartCountMap
import app.cart4.ValvabexProductCardInfo
import com.albevo.product_card.ProductCardContent
import app.cart2.ProductIds
import promotions.toDisplayList
import app.ui.constants.AppColors as ThemeColors
import app.ui.constants.Dimens as ThemeDimens

/**
 * The caller owns gridState, so the scroll position lives as long as the caller keeps that object;
 * spacing only sets the top content padding.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductListGrid(
    gridState: LazyGridState,
    lazyPagingItems: LazyPagingItems<ValvabexProductCardInfo>,
    cartCountDataState: State<CartCountMap>,
    favoritesStatusesState: State<Map<String, Boolean>>,
    spacing: Dp = 0.dp,
    onItemClick: (ValvabexProductCardInfo) -> Unit,
    onCountChanged: (Int, Int) -> Unit,
    onFavoriteStateChanged: (ValvabexProductCardInfo, Boolean) -> Unit,
) {
    // Providing null here turns off the overscroll effect for everything inside this block, which
    // needs the ExperimentalFoundationApi opt-in.
    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null
    ) {
        // The gaps are given as contentPadding, not as modifier padding, so cards scroll through
        // the padded edge instead of being clipped at it.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = ThemeColors.screenBackground)),
            state = gridState,
            contentPadding = PaddingValues(
                start = dimensionResource(id = ThemeDimens.contentSpacing),
                top = spacing,
                end = dimensionResource(id = ThemeDimens.contentSpacing),
                bottom = dimensionResource(id = ThemeDimens.contentSpacing)
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = ThemeDimens.contentSpacing)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = ThemeDimens.contentSpacing))
        ) {
            // Keys come from the product id, so ids must be unique among the loaded items, or the
            // lazy grid fails on a duplicate key. Reading lazyPagingItems[index] also lets paging
            // fetch pages near that index, and a slot that has not loaded yet returns null and
            // draws nothing.
            items(
                count = lazyPagingItems.itemCount,
                key = lazyPagingItems.itemKey { it.productInfo.id }
            ) { index ->
                lazyPagingItems[index]?.let { mulitcartProductCardInfo ->
                    val productInfo = mulitcartProductCardInfo.productInfo
                    // Valvabex verticals look up the count by product id alone. Other verticals
                    // look it up through ProductIds with a null first field and the product id
                    // set.
                    val count = if (productInfo.vertical.isValvabexVertical())
                        cartCountDataState.value.getValvabexCount(productInfo.id)
                    else
                        cartCountDataState.value.getSingleCartCount(ProductIds(null, productId = productInfo.id))

                    // An id missing from the map gives null, not false.
                    val isFavorite = favoritesStatusesState.value[productInfo.id]

                    // The inner lambda parameter isFavorite hides the outer val and carries the
                    // toggled value. It is sent out together with the whole item so the caller
                    // knows which product changed, while onCountChanged is handed over unchanged.
                    ProductCardContent(
                        imageSrc = productInfo.imageUrl,
                        name = productInfo.name,
                        price = productInfo.price,
                        priceAfterDiscount = productInfo.discount,
                        itemCount = count,
                        availableQty = productInfo.stock,
                        promotionChips = mulitcartProductCardInfo.productInfo.promotions.toDisplayList(),
                        unavailableReason = mulitcartProductCardInfo.unavailableReason,
                        isFavorite = isFavorite,
                        isLoading = false,
                        isAvailable = mulitcartProductCardInfo.isAvailable,
                        onArticleClick = { onItemClick(mulitcartProductCardInfo) },
                        onLongClick = null,
                        onCountChanged = onCountChanged,
                        onFavoriteStateChanged = { isFavorite ->
                            onFavoriteStateChanged(
                                mulitcartProductCardInfo, isFavorite
                            )
                        },
                    )
                }
            }
        }
    }
}
