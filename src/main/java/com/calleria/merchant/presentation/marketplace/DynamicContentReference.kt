/*
 * Adapts a MarketplaceFragmentV2 into a function over a Pager of ProductItem pages keyed by Int.
 * Each invoke passes that pager to the fragment's renderDynamicContent.
 */
package com.calleria.merchant.presentation.marketplace

import androidx.paging.Pager
import app.catalog.model.ProductItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DynamicContentReference(reference: Any) :
    FunctionReferenceImpl(
        1,
        reference,
        MarketplaceFragmentV2::class.java,
        "renderDynamicContent",
        "renderDynamicContent(Landroidx/paging/Pager;)V",
        0
    ), Function1<Pager<Int, ProductItem>, Any?> {
    /**
     * The cast happens per call, not when the object is built, so a wrong receiver throws
     * ClassCastException here.
     */
    override fun invoke(p0: Pager<Int, ProductItem>) {
        (this.receiver as MarketplaceFragmentV2).renderDynamicContent(p0)
    }
}
