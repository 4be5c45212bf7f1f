/*
 * Bound callback that delivers each PagedList of CategoryViewState to submitPagedList on the
 * fragment held as receiver, which is cast again on every call instead of stored typed.
 */
package com.calleria.merchant.presentation.category

import androidx.paging.PagedList
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BaseMerchantCategoryFragmentInitObservers10(p: Any?): FunctionReferenceImpl(
    1, p, BaseMerchantCategoryFragment::class.java, "updatePagingList", "updatePagingList(Landroidx/paging/PagedList;)V", 0
), (PagedList<CategoryViewState>) -> Any? {
    public override operator fun invoke(p: PagedList<CategoryViewState>) { (receiver as BaseMerchantCategoryFragment).submitPagedList(p) }
}
