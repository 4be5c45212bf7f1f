/*
 * Renders ProductFeed with one fixed block of three sample products. Items are spaced 10 dp apart
 * vertically, and verticalSpacing is passed as 2. The feed gets a policy that shows every product,
 * marks each one active with a count of 0, and ignores clicks.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.E
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import feed.ProductFeedBlock
import feed.SequentialDataWrapper

/**
 * A single object keeps one shared instance of the lambda, built when the object is initialised.
 */
object ComposableSingletonsProductFeedKt {

    // Sample data for previewing the product feed.
    @JvmField
    val feedContent: @Composable () -> Unit = {
        ProductFeed(
            products = ProductFeedBlock(
                SequentialDataWrapper(
                    listOf(
                        product("iPhone 12", 1),
                        product("Xiaomi 19", 2),
                        product("Samsung 20", 3),
                    )
                )
            ),
            verticalSpacing = 2,
            listener = object : ProductBlockPolicy {
                // No product is filtered out, whatever its parent block type.
                override fun shouldShowProduct(productData: ProductData, parentBlockType: MarketplaceBlockType): Boolean = true

                // A count of 0 for every product.
                override fun getProductCount(productData: ProductData): Int = 0

                // Clicks do nothing in this preview.
                override fun onProductClick(productData: ProductData, type: MarketplaceBlockType?) {}

                // Every product is treated as active.
                override fun isProductActive(productData: ProductData, parentBlockType: MarketplaceBlockType): Boolean = true
            },
            modifier = Modifier.E(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        )
    }
}
