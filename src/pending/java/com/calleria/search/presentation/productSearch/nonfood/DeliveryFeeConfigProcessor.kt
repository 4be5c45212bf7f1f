/*
 * Turns the fragment's delivery price config handler into a non-suspending function value that
 * takes each new config.
 */
package com.calleria.search.presentation.productSearch.nonfood

import com.calleria.core.merchant.entity.DeliveryPriceViewConfig

/** Processor for delivery fee config updates. */
internal class DeliveryFeeConfigProcessor(private val fragment: CommerceProductSearchFragment) : (DeliveryPriceViewConfig) -> Unit {
    fun processDeliveryFeeConfigUpdate(config: DeliveryPriceViewConfig) = fragment.processDeliveryFeeConfigUpdate(config)

    /**
     * Invoking it is the same as calling the named method.
     */
    override fun invoke(config: DeliveryPriceViewConfig) = processDeliveryFeeConfigUpdate(config)
}
