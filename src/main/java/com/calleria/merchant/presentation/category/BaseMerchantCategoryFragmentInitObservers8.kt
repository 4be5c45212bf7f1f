/*
 * Non-suspending bound callback of arity 1 that passes each DeliveryProgressState to the
 * fragment's updateDeliveryFee. The parameter is non-null, so a null value fails Kotlin's
 * parameter check.
 */
package com.calleria.merchant.presentation.category

import app.fee.DeliveryProgressState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BaseMerchantCategoryFragmentInitObservers8(p: Any?): FunctionReferenceImpl(
    1, p, BaseMerchantCategoryFragment::class.java, "processDeliveryFeeConfigUpdate", "processDeliveryFeeConfigUpdate(Lcom/calleria/core/merchant/entity/DeliveryPriceViewConfig;)V", 0
), (DeliveryProgressState) -> Any? {
    public override operator fun invoke(p: DeliveryProgressState) { (receiver as BaseMerchantCategoryFragment).updateDeliveryFee(p) }
}
