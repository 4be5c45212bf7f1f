/*
 * Adapts a HomepageFragmentV1 so its delivery fee config handler fits a one-argument Function1.
 * The untyped invoke casts its argument and passes it to the typed invoke, which calls the
 * fragment.
 */
package com.calleria.forefront.homepage.presentation

import kotlin.jvm.internal.FunctionReferenceImpl
import app.fee.DeliveryProgressState as DeliveryPriceViewConfig

// Bound reference to HomepageFragmentV1.processDeliveryFeeConfigUpdate.
internal class ProcessDeliveryFeeConfigUpdateReference(obj: Any?) : FunctionReferenceImpl(
    1, obj, HomepageFragmentV1::class.java, "processDeliveryFeeConfigUpdate",
    "processDeliveryFeeConfigUpdate(Lcom/calleria/core/merchant/entity/DeliveryPriceViewConfig;)V", 0
), Function1<Any?, Any?> {

    fun invoke(deliveryPriceViewConfig: DeliveryPriceViewConfig) {
        (receiver as HomepageFragmentV1).processDeliveryFeeConfigUpdate(deliveryPriceViewConfig)
    }

    override fun invoke(p1: Any?): Any? {
        // A null argument, or any argument that is not a DeliveryPriceViewConfig, throws
        // ClassCastException here before the fragment is reached.
        invoke(p1 as DeliveryPriceViewConfig)
        return Unit
    }
}
