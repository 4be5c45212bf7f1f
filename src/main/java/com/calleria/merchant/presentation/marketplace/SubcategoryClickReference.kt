/*
 * Wraps a MarketplaceViewModelV2 receiver as a one-argument callback that passes each clicked
 * MarketplaceSubcategory to the view model's onSubcategoryClick.
 */
package com.calleria.merchant.presentation.marketplace

import app.catalog2.MarketplaceSubcategory
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SubcategoryClickReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    MarketplaceViewModelV2::class.java,
    "onSubcategoryItemClick",
    "onSubcategoryItemClick(Lcom/obnerel/albevo/core/marketplace/domain/entity/MarketplaceSubcategoryV2;)V",
    0
), Function1<MarketplaceSubcategory, Any?> {
    /**
     * The subcategory goes through unchanged, and the receiver cast is repeated on every call.
     */
    override fun invoke(subcategory: MarketplaceSubcategory) {
        (receiver as MarketplaceViewModelV2).onSubcategoryClick(subcategory)
    }
}
