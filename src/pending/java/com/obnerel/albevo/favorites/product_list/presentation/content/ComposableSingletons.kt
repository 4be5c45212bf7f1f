/*
 * Holds composable lambdas as reassignable properties of an internal object. One draws a loading
 * cell for a given index, one previews the loading state, and one previews the data state. The
 * data preview feeds `FavoriteProductListDataContent` a one-page paging flow of two fixed entries,
 * constant cart and compare states, and callbacks that do nothing. No input changes, so the
 * preview stays static.
 */
package com.obnerel.albevo.favorites.product_list.presentation.content

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import com.obnerel.albevo.core.cart.domain.entity.CartCountData
import com.obnerel.albevo.favorites.common.SquareItemLoadingStub
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.ValvabexEntry
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.ProductDetails
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductVertical

import kotlinx.coroutines.flow.flowOf

internal object ComposableSingletons {
    /**
     * The `Int` argument is never read, so every index draws the same `SquareItemLoadingStub`.
     */
    var loadingItem: @Composable (Int) -> Unit = {
        SquareItemLoadingStub()
    }

    /**
     * Passes a fixed argument of 4 to `showLoadingContent`.
     */
    var loadingContentPreview: @Composable () -> Unit = {
        showLoadingContent(4)
    }

    /**
     * The two entries differ in availability. The first is available with no pill and prices
     * 4349.00 and 2000.00. The second is unavailable, shows the "Unavailable" pill, and has prices
     * 6349.00 and 0.00. `flowOf` emits a single `PagingData`, so exactly these two items load.
     * `collectAsLazyPagingItems` must run inside composition, which is why it is called within
     * this lambda.
     */
    var dataContentPreview: @Composable () -> Unit = {
        FavoriteProductListDataContent(
            listState = LazyGridState(),
            items = flowOf(
                PagingData.from(
                    data = listOf(
                        ValvabexEntry(
                            isAvailable = true,
                            unavailablePill = null,
                            data = ProductDetails(
                                "1",
                                "Apple MacBook Air 13 i5 1.80Ghz 8GB RAM 128GB SSD",
                                "",
                                "",
                                2,
                                4349.00,
                                2000.00,
                                "",
                                false,
                                emptyList(),
                                emptyList(),
                                ProductVertical.MARKETPLACE,
                                emptyList(),
                                emptyList()
                            ),
                            merchant = sampleProduct()
                        ),
                        ValvabexEntry(
                            isAvailable = false,
                            unavailablePill = "Unavailable",
                            data = ProductDetails(
                                "2",
                                "Apple MacBook Air 13 i5 1.80Ghz 8GB RAM 128GB SSD",
                                "",
                                "",
                                2,
                                6349.00,
                                0.00,
                                "",
                                false,
                                emptyList(),
                                emptyList(),
                                ProductVertical.MARKETPLACE,
                                emptyList(),
                                emptyList()
                            ),
                            merchant = sampleProduct()
                        )
                    )
                )
            ).collectAsLazyPagingItems(),
            cartCount = object : State<CartCountData> {
                // The `State` implementation returns a fixed value that never changes, so it never
                // causes recomposition. `CartCountData.empty` is used as the cart count.
                override val value: CartCountData = CartCountData.empty
            },
            productCompare = object : State<Map<String, Boolean>> {
                // The compare map is empty, so no product id has an entry in it.
                override val value: Map<String, Boolean> = emptyMap()
            },
            addToCart = {},
            increment = { _: Int, _: Int -> },
            addToCompare = { _: ValvabexEntry, _: Boolean -> }
        )
    }
}
