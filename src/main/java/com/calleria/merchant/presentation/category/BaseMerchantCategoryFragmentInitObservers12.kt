/*
 * Bound callback that forwards each Result2 wrapping a ZoneBanner to the fragment's
 * updateRestrictedZoneBanner. The parameter is non-null, so a null arriving through the generic
 * function interface fails Kotlin's parameter check.
 */
package com.calleria.merchant.presentation.category

import kotlin.jvm.internal.FunctionReferenceImpl
import fenterix.model.ZoneBanner
import app.result2.Result2

internal class BaseMerchantCategoryFragmentInitObservers12(p: Any?): FunctionReferenceImpl(
    1, p, BaseMerchantCategoryFragment::class.java, "updateRestrictedZoneBanner", "updateRestrictedZoneBanner(Lcom/calleria/utils/model/Resource;)V", 0
), (Result2<ZoneBanner>) -> Any? {
    public override operator fun invoke(p: Result2<ZoneBanner>) {
        (receiver as BaseMerchantCategoryFragment).updateRestrictedZoneBanner(p)
    }
}
