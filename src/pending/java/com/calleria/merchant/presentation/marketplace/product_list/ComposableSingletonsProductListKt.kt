/*
 * Holds a composable lambda that renders ProductList with a hard-coded block of two sample
 * products inside a vertically padded box. It pairs that block with ProductListBlockPolicy, so
 * every check passes and no cart state is needed.
 */
package com.calleria.merchant.presentation.marketplace.product_list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import blockmodel.BlockColors
import blockmodel.BlockProducts
import blockmodel.BlockTitle
import blockmodel.ProductListBlock
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.sampleProduct

/**
 * Being an object property, the lambda is created once and the same instance is returned on every
 * read.
 */
object ComposableSingletonsProductListKt {
    // Preview content: a sample deals block with two products.
    val productListPreview: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(vertical = 20.dp)) {
            // Arguments are positional: the block, then the policy, then an empty lambda, so any
            // callback that ProductList fires does nothing here.
            ProductList(
                ProductListBlock(
                    BlockColors("#0E008C", "#E6EAFF"),
                    BlockTitle("\ud83c\udf89 Weakly Deals", 1),
                    BlockProducts(listOf(sampleProduct("iPhone 12", 1), sampleProduct("Xiaomi 19", 2)), 2)
                ),
                ProductListBlockPolicy(),
                {}
            )
        }
    }
}
