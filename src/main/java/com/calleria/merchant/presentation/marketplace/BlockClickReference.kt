/*
 * Adapts a bound receiver into a two-argument callback that forwards a ProductItem and an optional
 * Int action to the fragment's view model.
 */
package com.calleria.merchant.presentation.marketplace

import app.catalog.model.ProductItem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BlockClickReference(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    MarketplaceFragmentV2::class.java,
    "onMarketplaceBlockClick",
    "onMarketplaceBlockClick(Lcom/obnerel/albevo/core/marketplace/domain/entity/block/MarketplaceBlock;Ljava/lang/Integer;)V",
    0
), Function2<ProductItem, Int?, Any?> {
    /**
     * The receiver cast happens on each call, so a receiver of the wrong type fails only when
     * invoked.
     */
    override fun invoke(block: ProductItem, action: Int?) {
        (receiver as MarketplaceFragmentV2).viewModel.onMarketplaceBlockClick(block, action)
    }
}
