/*
 * Suspending bound callback that forwards each DeliveryViewState to the fragment's
 * updateGroupOrder. The declared arity of 2 covers the value and the continuation; the body runs
 * synchronously and returns Unit.
 */
package com.calleria.merchant.presentation.category

import app.checkout2.DeliveryViewState
import kotlin.jvm.internal.AdaptedFunctionReference

internal class BaseMerchantCategoryFragmentInitObservers7(p: Any?): AdaptedFunctionReference(
    2, p, BaseMerchantCategoryFragment::class.java, "processDeliveryFeePanelUpdates", "processDeliveryFeePanelUpdates(Lcom/obnerel/albevo/delivery_fee/model/DeliveryFeePanelState;)V", 4
), suspend (DeliveryViewState) -> Any? {
    override suspend operator fun invoke(p: DeliveryViewState): Unit {(receiver as BaseMerchantCategoryFragment).updateGroupOrder(p)}
}
