/*
 * Bound callback that forwards a nullable QuantityLimit to the fragment's updateItems. It is typed
 * (QuantityLimit?) -> Unit, so callers get no result value back.
 */
package com.calleria.merchant.presentation.category

import app.fee.QuantityLimit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BaseMerchantCategoryFragmentInitObservers13(p: Any?): FunctionReferenceImpl(
    1, p, BaseMerchantCategoryFragment::class.java, "updateItems", "updateItems(Lcom/calleria/core/merchant/entity/MerchantUpdatePosition;)V", 0
), (QuantityLimit?) -> Unit {
    public override operator fun invoke(p: QuantityLimit?) { (receiver as BaseMerchantCategoryFragment).updateItems(p) }
}
