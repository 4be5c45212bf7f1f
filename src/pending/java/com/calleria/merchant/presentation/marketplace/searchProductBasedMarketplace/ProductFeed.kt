/*
 * Lays out a horizontal row with a fixed number of product slots taken from a ProductFeedBlock.
 * For each slot index, the product is looked up, its MenuData is converted through toNetworkItem
 * into ProductData, and the result goes to ProductItem with the PRODUCT_FEED block type and the
 * caller's policy. If any step of that chain yields null, the slot becomes a Spacer. Every slot,
 * filled or empty, gets weight 1f, so the row width splits evenly.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import product.Product

import block.ProductFeedBlock
import block.ProductFeedContent

import com.calleria.store.cart.MenuData
import com.calleria.store.cart.toNetworkItem
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.albevo.uicompose.theme.AppTheme

/**
 * count sets the number of slots, not the number of products: with 2 products and count 3, slots 0
 * and 1 show items and slot 2 is empty.
 */
@Composable
fun ProductFeed(
    productFeedBlock: ProductFeedBlock,
    productItemContract: ProductBlockPolicy,
    count: Int,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    Row(modifier = modifier, horizontalArrangement = horizontalArrangement) {
        // Each slot takes an equal share; missing products leave an empty slot
        repeat(count) {
            // getOrNull returns null for indexes past the end of the list instead of throwing.
            val product: Product? = productFeedBlock.content.products.getOrNull(it)
            val data: MenuData? = product?.data
            // A null here means there was no product, no data, or toNetworkItem gave null; each of
            // these leads to the Spacer branch.
            val productData: ProductData? = data?.toNetworkItem
            if(productData == null) {
                Spacer(Modifier.weight(1f))
            } else ProductItem(
                productData,
                MarketplaceBlockType.PRODUCT_FEED,
                productItemContract,
                true,
                Modifier.weight(1f)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ProductFeedPreview() {
    AppTheme(false) {
        val feedContent: List<Product> = listOf(
            Product(name = "Product 1", description = "Description 1", categoryId = "1", userId = "1", data = MenuData()),
            Product(name = "Product 2", description = "Description 2", categoryId = "1", userId = "1", data = MenuData()),
            Product(name = "Product 3", description = "Description 3", categoryId = "1", userId = "1", data = MenuData()),
            Product(name = "Product 4", description = "Description 4", categoryId = "1", userId = "1", data = MenuData())
        )
        // With four products and count 3, only the first three are read and the fourth is never
        // shown.
        ProductFeed(
            productFeedBlock = ProductFeedBlock(content = ProductFeedContent(products = feedContent)),
            productItemContract = ProductBlockPolicy.NO_ACTION,
            count = 3
        )
    }
}
