/*
 * Bound callback that sends a nullable Result2 holding a Banner list to the fragment's
 * updateScrollableBanners; a null value is passed through unchanged, so that method decides what
 * an absent result shows.
 */
package com.calleria.merchant.presentation.category

import app.banner.Banner
import app.result2.Result2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BaseMerchantCategoryFragmentInitObservers16(p: Any?): FunctionReferenceImpl(
    1, p, BaseMerchantCategoryFragment::class.java, "updateGroceryTimedBanners", "updateGroceryTimedBanners(Lcom/calleria/utils/model/Resource;)V", 0
), (Result2<List<Banner>>?) -> Any? {
    public override operator fun invoke(p: Result2<List<Banner>>?) {
        (receiver as BaseMerchantCategoryFragment).updateScrollableBanners(p)
    }
}
