/*
 * Turns a MarketplaceFragment into a callback that takes a PagedList of ProductItem and hands it
 * to the fragment.
 */
package com.calleria.merchant.presentation.marketplace

import androidx.paging.PagedList
import app.catalog.model.ProductItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature strings only identify this reference for equality and reflection; invoke
 * makes the call itself.
 */
internal class ForwardRenderDynamicContent(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    MarketplaceFragment::class.java,
    "renderDynamicContent",
    "renderDynamicContent(Landroidx/paging/PagedList;)V",
    0
), Function1<PagedList<ProductItem>, Any?> {

    /**
     * Each PagedList goes straight to submitPagedList.
     */
    override fun invoke(p0: PagedList<ProductItem>) {
        (receiver as MarketplaceFragment).submitPagedList(p0)
    }

}
