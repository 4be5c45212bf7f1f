/*
 * Bound callback that passes a possibly null Subcategory list straight to the fragment's
 * updateSubcategories; nothing is filtered here, so a null list reaches that method unchanged.
 */
package com.calleria.merchant.presentation.category

import com.calleria.merchant.domain.entity.Subcategory
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BaseMerchantCategoryFragmentInitObservers11(p: Any?): FunctionReferenceImpl(
    1, p, BaseMerchantCategoryFragment::class.java, "updateSubCategories", "updateSubCategories(Ljava/util/List;)V", 0
), (List<Subcategory>?) -> Any? {
    public override operator fun invoke(p: List<Subcategory>?) { (receiver as BaseMerchantCategoryFragment).updateSubcategories(p) }
}
