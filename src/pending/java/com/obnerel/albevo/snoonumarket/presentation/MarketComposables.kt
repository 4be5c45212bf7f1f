/*
 * Supplies the composable pieces used by the Albevo Market screen's lazy list: a vertical gap, a
 * rounded placeholder header, a loading row for products, and a preview of the whole screen. The
 * three LazyItemScope lambdas run inside a lazy list's item scope and read their sizes and colors
 * from the Dimens and Colors resources. The preview wraps fixed sample data in a remembered state:
 * category data from sampleState(), a paging flow of product sections, and a product contract and
 * callbacks that do nothing. It passes all of this to AlbevoMarketContent.
 */
package com.obnerel.albevo.snoonumarket.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import app.banner.Banner
import app.catalog.model.ItemsOnlySection
import app.catalog.model.ProductBody
import catalog.ProductItem
import app.result2.Result2
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.ProductItemContract
import com.calleria.ui.toResourceHolder
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.albevo.uicompose.widgets.tabs.SegmentedTabItem
import design.Colors
import design.Dimens
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Composable lambdas reused by the Albevo Market screen.
 */
object MarketComposables {
    /**
     * Adds only height, equal to Dimens.sectionSpacing, because no width is set. It separates list
     * sections without drawing anything.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .height(dimensionResource(Dimens.sectionSpacing))
        )
    }

    /**
     * Modifier order decides the layout here. The first top padding sits outside the clip and
     * background, so the section-spacing gap above the card stays uncolored. Only the top corners
     * are rounded. The inner padding comes after the background, so it falls inside the colored
     * area. The 48.dp height comes after that padding, so it sizes the content only. The full
     * height is sectionSpacing + horizontalPadding + 48dp + 6dp.
     */
    val placeholderItem: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(Dimens.sectionSpacing))
                .clip(
                    RoundedCornerShape(
                        topStart = dimensionResource(Dimens.topCornerRadius),
                        topEnd = dimensionResource(Dimens.topCornerRadius)
                    )
                )
                .background(color = colorResource(Colors.background))
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(Dimens.horizontalPadding),
                    top = dimensionResource(Dimens.horizontalPadding),
                    end = dimensionResource(Dimens.horizontalPadding),
                    bottom = 6.dp
                )
                .height(48.dp),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.itemSpacing)),
            verticalAlignment = Alignment.Top,
        ) {
            // Each block has weight 1f, so the three blocks share the row width equally after the
            // two itemSpacing gaps. For example, with width W and spacing s, each block gets (W -
            // 2s) / 3. Each block is 40dp tall in a 48dp content area with top alignment, which
            // leaves 8dp empty below it.
            repeat(3) {
                Spacer(
                    modifier = Modifier
                        .clip(RoundedCornerShape(dimensionResource(Dimens.cornerRadius)))
                        .height(40.dp)
                        .background(
                            color = colorResource(Colors.placeholder)
                        )
                        .weight(1f)
                )
            }
        }
    }

    /**
     * The index changes only the top padding. Row 0 gets itemSpacing above it to separate it from
     * what comes before, and later rows get 0dp. Stacked rows are therefore spaced only by
     * bottomPadding.
     */
    val productItems: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(Colors.background))
                .padding(
                    start = dimensionResource(Dimens.horizontalPadding),
                    top = if (index == 0) dimensionResource(Dimens.itemSpacing) else 0.dp,
                    end = dimensionResource(Dimens.horizontalPadding),
                    bottom = dimensionResource(Dimens.bottomPadding)
                ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.productSpacing)),
            verticalAlignment = Alignment.Top,
        ) {
            // The two cells have weight 1f each, so they split the width equally after one
            // productSpacing gap. Each cell passes its weighted modifier to showLoadingItem.
            repeat(2) {
                showLoadingItem(2, modifier = Modifier.weight(1f))
            }
        }
    }

    // Preview content built from sample data
    val screenContent: @Composable () -> Unit = {
        val sampleState = remember {
            // Creating the state inside remember keeps the same state object across
            // recompositions. All three enable flags are true, so tabs, the product list and the
            // time banner are all turned on. resultFlow emits one fixed PagingData with three
            // sections: two hold three products each and the last holds one. Item ids 1 to 7 are
            // unique across the sections.
            mutableStateOf(
                AlbevoMarketUiState(
                    tabsEnabled = true,
                    productListEnabled = true,
                    timeBannerEnabled = true,
                    staticContent = sampleState(),
                    tabs = listOf(
                        SegmentedTabItem("Tab 1".toResourceHolder()),
                        SegmentedTabItem("Tab 2".toResourceHolder())
                    ),
                    restrictedZoneFlow = MutableStateFlow(
                        Result2.Data(null)
                    ),
                    resultFlow = flowOf(
                        PagingData.from(
                            listOf(
                                ItemsOnlySection(
                                    body = ProductBody(
                                        items = listOf(
                                            createProductState(
                                                title = "iPhone 12", itemId = 1
                                            ),
                                            createProductState(
                                                title = "Xiaomi 19", itemId = 2
                                            ),
                                            createProductState(
                                                title = "Samsung 20", itemId = 3
                                            )
                                        )
                                    )
                                ),
                                ItemsOnlySection(
                                    body = ProductBody(
                                        items = listOf(
                                            createProductState(
                                                title = "iPhone 1", itemId = 4
                                            ),
                                            createProductState(
                                                title = "Xiaomi 9", itemId = 5
                                            ),
                                            createProductState(
                                                title = "Samsung 2", itemId = 6
                                            )
                                        )
                                    )
                                ),
                                ItemsOnlySection(
                                    ProductBody(
                                        listOf(
                                            createProductState(title = "Headphones", itemId = 7)
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            )
        }
        AlbevoMarketContent(
            state = sampleState,
            pageTitle = "Albevo Market",
            productItemContract = @Suppress("EmptyFunctionBlock") object : ProductItemContract {
                // Returns true for every product and block type, so the add-to-cart control is
                // treated as visible everywhere in the preview.
                override fun isAddToCartVisible(
                    productData: ProductData, parentBlockType: MarketplaceBlockType
                ) = true

                // Every product reports a quantity of 0, so the preview always shows the
                // not-yet-added state.
                override fun getProductQuantity(productData: ProductData) = 0

                // Every product counts as editable, whatever block it appears in.
                override fun isProductEditable(
                    productData: ProductData, parentBlockType: MarketplaceBlockType
                ) = true

                // Clicks are ignored. The EmptyFunctionBlock suppression on the object covers this
                // empty body, and the other callbacks below are empty in the same way.
                override fun onProductClick(
                    productData: ProductData, type: MarketplaceBlockType?
                ) {
                }
            },
            onRetryClick = {},
            onRefreshClick = {},
            onProductQuantityChange = { _: String, _: Int -> },
            onBannerClick = { _: Banner, _: Int -> },
            onOpenDeliveryType = {},
            onTimeTabClick = {},
            onDeliveryTypeChanged = { _: Boolean -> },
            onSubcategorySelected = { _: Int -> },
            onProductLoaded = { _: ProductItem, _: Int -> },
        )
    }
}
