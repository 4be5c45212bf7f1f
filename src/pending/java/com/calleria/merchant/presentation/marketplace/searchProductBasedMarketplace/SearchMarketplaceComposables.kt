/*
 * Supplies composable content for a product search screen: a tinted search icon, a 40dp gap for
 * lazy lists, and a sample search screen filled with fixed data. Each private holder object owns
 * one render function, and a public property wraps it in a lambda, so callers pass the content
 * around without touching the holders. The sample screen builds its whole UI state once inside a
 * remembered mutable state. It hands that state, a product contract with fixed answers and
 * callbacks that do nothing to ProductBasedSearchContent.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import app.catalog.model.ItemsOnlySection
import app.catalog.model.ProductBody
import com.calleria.merchant.presentation.marketplace.fastButton.GaldaDorUiState
import com.calleria.merchant.presentation.ui.fastButton.AllFiltersDialogMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.PriceRangeFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.SelectableMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.SortingMarketplaceFastButtonUiItem
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.AllFiltersDialogMarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.FreeDeliveryFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PriceRangeFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.PromoFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingDirectionRule
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import resources.AppResources
import resources.DrawableRes
import app.result2.Result2
import uistate.ButtonState

/**
 * Because the object is internal, the three exposed lambdas can be reached only from within this
 * module, while the holder objects stay private to it.
 */
internal object SearchMarketplaceComposables {
    /**
     * Kept private so the icon can be drawn only through iconContent.
     */
    private object SearchIconComposable {
        @Composable
        @Suppress("FunctionName")
        fun renderIcon() {
            // A null contentDescription marks the icon as decorative for accessibility services,
            // and the tint is resolved from an app color resource on each composition, so it
            // follows the current resources.
            Icon(
                imageVector = ImageVector.vectorResource(
                    DrawableRes.searchIcon
                ),
                contentDescription = null,
                tint = colorResource(AppResources.iconTint),
            )
        }
    }

    /**
     * The lambda's type is a composable taking no arguments and returning Unit, so it fits any
     * slot parameter that expects plain composable content.
     */
    val iconContent = @Composable {
        SearchIconComposable.renderIcon()
    }

    /**
     * Kept private so the spacer is reached only through spacerItemContent, which supplies the
     * lazy item scope.
     */
    private object SpacerItemComposable {
        @Composable
        fun renderSpacer(lazyItemScope: LazyItemScope) {
            // run makes the scope the receiver, but the Spacer and the height modifier use no
            // member of it, so the result is a fixed 40dp vertical gap.
            lazyItemScope.run {
                androidx.compose.foundation.layout.Spacer(
                    modifier = androidx.compose.ui.Modifier.height(
                        40.dp
                    )
                )
            }
        }
    }

    /**
     * Typed as an extension lambda on LazyItemScope so it can be passed straight to a lazy list's
     * item builder; inside it, this is the item's scope, which is forwarded to the render
     * function.
     */
    val spacerItemContent: (@Composable LazyItemScope.() -> Unit) = { SpacerItemComposable.renderSpacer(this) }

    // Sample screen filled with static data and no-op callbacks.
    object SearchScreenComposable {
        /**
         * Gives the same answers for every product and block type: add to cart shown, editing
         * allowed, quantity zero and clicks ignored.
         */
        private class ProductDisplayRulesImpl : ProductItemContract {
            override fun isAddToCartVisible(
                productData: ProductData,
                parentBlockType: MarketplaceBlockType
            ): Boolean = true

            /**
             * Reports zero for every product, whatever is passed in.
             */
            override fun getProductQuantity(productData: ProductData): Int = 0

            override fun isProductEditable(
                productData: ProductData,
                parentBlockType: MarketplaceBlockType
            ): Boolean = true

            /**
             * The block type is nullable here, unlike in the other two checks, and the click is
             * dropped either way.
             */
            override fun onProductClick(productData: ProductData, type: MarketplaceBlockType?) {}
        }

        /**
         * Meant to be called from composition, since it uses remember and the content composable.
         */
        @Composable
        @Suppress("FunctionName")
        fun renderScreen() {

            // remember keeps one MutableState across recompositions, so the state, its StateFlow
            // and its PagingData flow are built once while this call stays in the composition, not
            // rebuilt on each recomposition.
            val state = remember {
                // The result flow emits one PagingData holding three ItemsOnlySection entries with
                // three, three and one preview products, seven in all, numbered 1 to 7.
                // restrictedZoneFlow starts as a Success holding null. The price range item sets
                // only the lower value 100 and leaves the upper one null, while its button is
                // built with 100 and 1000. selectedCategoryItems is empty, so no category starts
                // selected in the state.
                mutableStateOf(
                    ProductBasedSearchUIState(
                        query = "iPhone",
                        isLoading = false,
                        showSearchEverywhereButton = true,
                        isOrderingEnabled = true,
                        marketName = "Sample Shop",
                        selectedCategoryItems = emptySet(),

                        restrictedZoneFlow = MutableStateFlow(
                            Result2.Success(null)
                        ),
                        resultFlow = flowOf(
                            PagingData.from(
                                listOf(
                                    ItemsOnlySection(
                                        ProductBody(
                                            listOf(
                                                createPreviewProduct("iPhone 12", 1),
                                                createPreviewProduct("Xiaomi 19", 2),
                                                createPreviewProduct("Samsung 20", 3)
                                            )
                                        )
                                    ),
                                    ItemsOnlySection(
                                        ProductBody(
                                            listOf(
                                                createPreviewProduct("iPhone 1", 4),
                                                createPreviewProduct("Xiaomi 9", 5),
                                                createPreviewProduct("Samsung 2", 6)
                                            )
                                        )
                                    ),
                                    ItemsOnlySection(
                                        ProductBody(
                                            listOf(
                                                createPreviewProduct("Headphones", 7)
                                            )
                                        )
                                    ),
                                )
                            )
                        ),
                        buttonState = ButtonState.Ready(
                            GaldaDorUiState(
                                main = emptyList(),
                                filters = listOf(
                                    AllFiltersDialogMarketplaceFastButtonUiItem(
                                        AllFiltersDialogMarketplaceFastButton(Int.MIN_VALUE, emptyList()),
                                        isAllSelected = true
                                    ),
                                    SortingMarketplaceFastButtonUiItem(
                                        SortingFastButton(
                                            1,
                                            emptyList(),
                                            "Sorting",
                                            "Sorting",
                                            listOf(
                                                SortingDirectionRule(1, "Price: Low to High", "Price: Low to High"),
                                                SortingDirectionRule(2, "Price: High to Low", "Price: High to Low")
                                            ),
                                            null
                                        ),
                                        currentSortingIndex = 1,
                                    ),
                                    PriceRangeFastButtonUiItem(
                                        priceRangeFastButton = PriceRangeFastButton(
                                            2,
                                            emptyList(),
                                            "Price range",
                                            "Price range",
                                            100,
                                            1000
                                        ),
                                        priceRange = 100 to null
                                    ),
                                    SelectableMarketplaceFastButtonUiItem(
                                        PromoFastButton(2, "Promo", emptyList(), "Promo", null),
                                        false
                                    ),
                                    SelectableMarketplaceFastButtonUiItem(
                                        FreeDeliveryFastButton(
                                            3,
                                            "Free delivery",
                                            emptyList(),
                                        ),
                                        false
                                    ),
                                )
                            )
                        ),
                        categoryItems = listOf(
                            MarketplaceCategoryItem(
                                id = "1",
                                name = "Electronics",
                                slug = "Category 1",
                                logo = "",
                                children = emptyList(),
                            ),
                            MarketplaceCategoryItem(
                                id = "2",
                                name = "Wearable technology",
                                slug = "Category 2",
                                logo = "",
                                children = emptyList(),
                            ),
                            MarketplaceCategoryItem(
                                id = "3",
                                name = "Category 3",
                                slug = "Category 3",
                                logo = "",
                                children = emptyList(),
                            ),
                            MarketplaceCategoryItem(
                                id = "4",
                                name = "Category 4",
                                slug = "Category 4",
                                logo = "",
                                children = emptyList(),
                            )
                        )
                    )
                )
            }

            // Made anew on each recomposition rather than remembered; it holds no fields, so every
            // instance gives the same answers.
            val productItemContract = ProductDisplayRulesImpl()

            // marketName is passed here as well as inside the state, with different text. The tab
            // index 3 is a fixed value and is not derived from selectedCategoryItems. Every
            // callback is an empty lambda, and the two-argument ones ignore both arguments.
            ProductBasedSearchContent(
                state = state,
                productItemContract = productItemContract,
                marketName = "Mobiles",
                selectedCategoryTabIndex = 3,
                searchByProduct = {},
                onQueryChanged = {},
                onRefresh = {},
                onLoadMore = {},
                onFastButtonItemClick = {},
                onFastButtonSelected = {},
                onClearFiltersClick = {},
                onCategoryItemSelected = { _, _ -> },
                onPriceFilterApplied = { _, _ -> },
                onRetry = {},
                selectSorting = {},
            )
        }
    }

    /**
     * Wraps renderScreen the same way iconContent wraps the icon, so callers get the whole sample
     * screen as one composable lambda taking no arguments.
     */
    val screenContent = @Composable {
        SearchScreenComposable.renderScreen()
    }
}
