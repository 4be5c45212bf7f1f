/*
 * Bound callback that hands a nullable Result2 holding a PopularBrand list to the fragment's
 * updatePopularBrands; a null value is passed through as is, leaving its handling to that method.
 */
package com.calleria.merchant.presentation.category

import app.fee.PopularBrand
import app.result2.Result2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BaseMerchantCategoryFragmentInitObservers15(p: Any?): FunctionReferenceImpl(
    1, p, BaseMerchantCategoryFragment::class.java, "updatePopularBrands", "updatePopularBrands(Lcom/calleria/utils/model/Resource;)V", 0
), (Result2<List<PopularBrand>>?) -> Any? {
    public override operator fun invoke(p: Result2<List<PopularBrand>>?) {
        (receiver as BaseMerchantCategoryFragment).updatePopularBrands(p)
    }
}
