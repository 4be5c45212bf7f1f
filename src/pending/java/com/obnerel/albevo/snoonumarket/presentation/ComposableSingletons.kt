/*
 * Holds composable lambdas for a marketplace screen: a vertical gap, a loading placeholder for a
 * tab row, a loading row of product placeholders, and a preview that feeds AlbevoMarketContent
 * with fixed sample data. The first three take a LazyItemScope receiver, so they are used as lazy
 * list items; lambda3 also receives the item index. Sizes and colors are looked up from
 * DimenResources and ColorResources during composition, apart from a few fixed dp values. The
 * object holds no mutable state of its own; the preview builds its state inside remember.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import catalog.ProductGroup
import catalog.ProductsBlock
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.ProductActions
import com.calleria.ui.ResourceHolderFactory
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.albevo.uicompose.widgets.tabs.TabItem
import designsystem.ColorIds
import designsystem.DimenIds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import resources.ColorResources
import resources.DimenResources
import state.ResultState

/**
 * Each lambda is stored once in a singleton, so every caller reuses the same instance instead of
 * creating a new lambda on each recomposition.
 */
internal object ComposableSingletons {
    /**
     * A single item one sectionSpacing tall; with no width modifier it only adds vertical space
     * between list sections.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(DimenResources.dimension(DimenIds.sectionSpacing)))
    }

    // Skeleton of the rounded tab row shown while the screen is loading
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .padding(top = DimenResources.dimension(DimenIds.sectionSpacing))
                .clip(
                    RoundedCornerShape(
                        topStart = DimenResources.dimension(DimenIds.topCornerRadius),
                        topEnd = DimenResources.dimension(DimenIds.topCornerRadius),
                    )
                )
                .background(ColorResources.color(ColorIds.background))
                .fillMaxWidth()
                .padding(
                    top = DimenResources.dimension(DimenIds.contentPadding),
                    start = DimenResources.dimension(DimenIds.contentPadding),
                    end = DimenResources.dimension(DimenIds.contentPadding),
                    bottom = 6.dp,
                )
                .height(48.dp),
            horizontalArrangement = Arrangement.spacedBy(DimenResources.dimension(DimenIds.itemSpacing)),
        ) {
            // Three placeholder tabs, each 40dp tall inside the 48dp row; weight(1f) gives each an
            // equal share of the width left after the two itemSpacing gaps between them.
            repeat(3) {
                // The clip comes before background so the skeleton color is drawn with rounded
                // corners.
                Spacer(
                    Modifier
                        .clip(RoundedCornerShape(DimenResources.dimension(DimenIds.itemCornerRadius)))
                        .height(40.dp)
                        .background(ColorResources.color(ColorIds.skeleton))
                        .weight(1f)
                )
            }
        }
    }

    // Skeleton row of two product placeholders; the first row gets extra top padding
    val lambda3: @Composable LazyItemScope.(Int) -> Unit = { index ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorResources.color(ColorIds.background))
                .padding(
                    top = if (index == 0) DimenResources.dimension(DimenIds.itemSpacing) else 0.dp,
                    bottom = DimenResources.dimension(DimenIds.rowBottomPadding),
                    start = DimenResources.dimension(DimenIds.contentPadding),
                    end = DimenResources.dimension(DimenIds.contentPadding),
                ),
            horizontalArrangement = Arrangement.spacedBy(DimenResources.dimension(DimenIds.skeletonSpacing)),
        ) {
            // Two placeholders per row with equal weight, so each takes half the width remaining
            // after one skeletonSpacing gap.
            repeat(2) {
                SkeletonItem(2, Modifier.weight(1f))
            }
        }
    }

    /**
     * Preview content: a fixed sample state fed to AlbevoMarketContent with every loading flag
     * set, so the skeleton layout renders over placeholder tabs and product blocks. Callbacks are
     * empty and product actions return constants.
     */
    val lambda4: @Composable () -> Unit = {
        val state = remember {
            // Three blocks: the first two hold three sample products each and the last holds one,
            // so the preview shows both full and partly filled groups. Each product gets a
            // different number from 1 to 7.
            val productBlocks = listOf(
                ProductsBlock(ProductGroup(
                    listOf(sampleProduct("iPhone 12", 1),
                        sampleProduct("Xiaomi 19", 2),
                        sampleProduct("Samsung 20", 3))
                )),
                ProductsBlock(ProductGroup(
                    listOf(sampleProduct("iPhone 1", 4),
                        sampleProduct("Xiaomi 9", 5),
                        sampleProduct("Samsung 2", 6))
                )),
                ProductsBlock(ProductGroup(
                    listOf(
                        sampleProduct("Headphones", 7)
                    )
                )),
            )
            // remember keeps this state across recompositions of the preview, so the sample list
            // and flows are built only once. resultState starts as Pending with null, and blocks
            // is a flow that emits a single PagingData built from the fixed list.
            mutableStateOf(ObjectFieldValidator(
                isHeaderLoading = true,
                isTabsLoading = true,
                isProductsLoading = true,
                binder = FieldBinder.create(),
                tabs = listOf(
                    TabItem(ResourceHolderFactory.of("Tab 1")),
                    TabItem(ResourceHolderFactory.of("Tab 2"))
                ),
                resultState = MutableStateFlow(
                    ResultState.Pending(null)
                ),
                blocks = flowOf(PagingData.from(productBlocks))))
        }
        AlbevoMarketContent(
            state, "Demo Bazaar",
            object : ProductActions {
                // Every product is reported as enabled, whatever its block type.
                override fun isProductEnabled(productData: ProductData, parentBlockType: MarketplaceBlockType): Boolean = true

                // A count of 0 for every product, so the preview shows no product as already
                // counted.
                override fun getProductCount(productData: ProductData): Int = 0

                // Clicks are ignored, so tapping a product in the preview changes nothing.
                override fun onProductClick(productData: ProductData, type: MarketplaceBlockType?) {}

                // Every product is reported as visible, so none of the sample products is filtered
                // out of its block.
                override fun isProductVisible(productData: ProductData, parentBlockType: MarketplaceBlockType): Boolean = true
            },
            {}, {}, {}, { _, _ -> }, {}, {}, {}, {}, { _, _ -> }
        )
    }
}
