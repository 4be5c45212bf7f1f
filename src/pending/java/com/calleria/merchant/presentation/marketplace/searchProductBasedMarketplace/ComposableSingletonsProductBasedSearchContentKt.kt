/*
 * Holds ready-made composable lambdas in a singleton: a design-system icon with a resource tint, a
 * 40 dp spacer for lazy list items, and a preview of the product-based search screen. The preview
 * builds one fixed MarkerIconSource and hands it to ProductBasedSearchContent. That state holds
 * three product blocks, a filter bar of five fast buttons, four categories and an empty selection.
 * All callbacks passed in do nothing, and the product policy accepts every product, so the preview
 * shows layout and sample data but reacts to no input.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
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
import designsystem.ColorIds
import designsystem.DrawableIds
import galdador.GaldaDorState
import feed.ProductFeedBlock
import feed.SequentialDataWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import pagination.PaginationState

object ComposableSingletonsProductBasedSearchContentKt {

    /**
     * A null contentDescription makes accessibility services treat the icon as decorative. The
     * vector and its tint are both resolved from resources while composing, so they follow the
     * current resource configuration.
     */
    @JvmField
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = DrawableIds.icon),
            contentDescription = null,
            tint = colorResource(id = ColorIds.iconTint),
        )
    }

    /**
     * The LazyItemScope receiver means this lambda fits only where a lazy list expects an item
     * body, such as the content of an item call.
     */
    @JvmField
    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.i(40.dp)
        )
    }

    // Sample data for previewing the search content.
    @JvmField
    val mobilesPreviewContent: @Composable () -> Unit = {
        val viewModel = remember {
            // Wrapping mutableStateOf in remember creates this state only on the first composition
            // and keeps it across recompositions. The content receives the State holder itself,
            // not a copied value. The pager emits a single static PagingData page through flowOf.
            // That page has three blocks holding 3, 3 and 1 products with ids 1 to 7, so the feed
            // shows seven products in all. In the filter bar, the all-filters button is active,
            // sorting has rule 1 (Price: Low to High) selected out of two rules, and the price
            // range pair is 100 to null. Both selectable buttons start inactive.
            mutableStateOf(
                MarkerIconSource(
                    marketplaceName = "iPhone",
                    isLoading = false,
                    isListBlank = true,
                    paginationMetaDataFlow = MutableStateFlow(PaginationState.PaginationMetaData(null)),
                    productFeedPager = flowOf(
                        PagingData.from(
                            listOf(
                                ProductFeedBlock(
                                    SequentialDataWrapper(
                                        listOf(
                                            product("iPhone 12", 1),
                                            product("Xiaomi 19", 2),
                                            product("Samsung 20", 3),
                                        )
                                    )
                                ),
                                ProductFeedBlock(
                                    SequentialDataWrapper(
                                        listOf(
                                            product("iPhone 1", 4),
                                            product("Xiaomi 9", 5),
                                            product("Samsung 2", 6),
                                        )
                                    )
                                ),
                                ProductFeedBlock(
                                    SequentialDataWrapper(
                                        listOf(
                                            product("Headphones", 7)
                                        )
                                    )
                                ),
                            )
                        )
                    ),
                    galdaDorProvider = GaldaDorState.Content(
                        galdaDorUiState = GaldaDorUiState(
                            emptyList(),
                            galdaDorItems = listOf(
                                AllFiltersDialogMarketplaceFastButtonUiItem(
                                    allFiltersDialogMarketplaceFastButton = AllFiltersDialogMarketplaceFastButton(
                                        id = Int.MIN_VALUE,
                                        availableMarketplaces = emptyList(),
                                    ),
                                    isActive = true,
                                ),
                                SortingMarketplaceFastButtonUiItem(
                                    sortingFastButton = SortingFastButton(
                                        id = 1,
                                        availableMarketplaces = emptyList(),
                                        title = "Sorting",
                                        description = "Sorting",
                                        sortingDirectionRules = listOf(
                                            SortingDirectionRule(
                                                id = 1,
                                                title = "Price: Low to High",
                                                description = "Price: Low to High",
                                            ),
                                            SortingDirectionRule(
                                                id = 2,
                                                title = "Price: High to Low",
                                                description = "Price: High to Low",
                                            )
                                        ),
                                        null
                                    ),
                                    selectedSortingDirectionRuleId = 1
                                ),
                                PriceRangeFastButtonUiItem(
                                    priceRangeFastButton = PriceRangeFastButton(
                                        id = 2,
                                        availableMarketplaces = emptyList<String>(),
                                        title = "Price range",
                                        description = "Price range",
                                        priceRangeKey = 100,
                                        priceRangeLimit = 1000,
                                    ),
                                    priceRange = 100 to null
                                ),
                                SelectableMarketplaceFastButtonUiItem(
                                    selectableFastButton = PromoFastButton(
                                        id = 2,
                                        title = "Promo",
                                        availableMarketplaces = emptyList(),
                                        description = "Promo",
                                        null
                                    ),
                                    isActive = false,
                                ),
                                SelectableMarketplaceFastButtonUiItem(
                                    selectableFastButton = FreeDeliveryFastButton(
                                        id = 3,
                                        title = "Free delivery",
                                        availableMarketplaces = emptyList(),
                                    ),
                                    isActive = false,
                                )
                            )
                        )
                    ),
                    marketplaceCategories = listOf(
                        MarketplaceCategoryItem(
                            id = "1",
                            title = "Electronics",
                            headerTitle = "Category 1",
                            previousCategoryId = "",
                            availableMarketplaces = emptyList(),
                        ),
                        MarketplaceCategoryItem(
                            id = "2",
                            title = "Wearable technology",
                            headerTitle = "Category 2",
                            previousCategoryId = "",
                            availableMarketplaces = emptyList(),
                        ),
                        MarketplaceCategoryItem(
                            id = "3",
                            title = "Category 3",
                            headerTitle = "Category 3",
                            previousCategoryId = "",
                            availableMarketplaces = emptyList(),
                        ),
                        MarketplaceCategoryItem(
                            id = "4",
                            title = "Category 4",
                            headerTitle = "Category 4",
                            previousCategoryId = "",
                            availableMarketplaces = emptyList(),
                        )
                    ),
                    selectedItems = emptySet()
                )
            )
        }

        ProductBasedSearchContent(
            viewModel = viewModel,
            listener = object : ProductBlockPolicy {
                // Returning true for every product and block type means no sample product is
                // hidden, whatever block it sits in.
                override fun shouldShowProduct(productData: ProductData, parentBlockType: MarketplaceBlockType): Boolean = true

                // Reporting a count of 0 for each product makes every item render as if nothing of
                // it has been added yet.
                override fun getProductCount(productData: ProductData): Int = 0

                // Clicks are swallowed, so tapping a product in the preview opens nothing and
                // changes no state.
                override fun onProductClick(productData: ProductData, type: MarketplaceBlockType?) {}

                // Every product is reported active, so none of them shows an inactive look in the
                // preview.
                override fun isProductActive(productData: ProductData, parentBlockType: MarketplaceBlockType): Boolean = true
            },
            "Mobiles",
            3,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
        )
    }
}
