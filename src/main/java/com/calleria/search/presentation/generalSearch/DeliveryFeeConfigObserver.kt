/*
 * Plain, non-suspending function object that forwards each DeliveryProgressState, imported here
 * under the alias DeliveryPriceViewConfig, to the fragment's processDeliveryFeeConfigUpdate.
 */
package com.calleria.search.presentation.generalSearch

import app.fee.DeliveryProgressState as DeliveryPriceViewConfig

class DeliveryFeeConfigObserver(private val receiver: GeneralSearchFragment) : Function1<DeliveryPriceViewConfig, Unit> {
    override fun invoke(config: DeliveryPriceViewConfig) = receiver.processDeliveryFeeConfigUpdate(config)
}
