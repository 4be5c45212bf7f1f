package com.calleria.merchantPage.presentation.category

import com.calleria.core.merchant.entity.DeliveryPriceViewConfig

/**
 * Passes each delivery price view config on to the fragment.
 */
private class DeliveryFeeConfigUpdateAction(val fragment: CategoryPageFragment) : Function1<DeliveryPriceViewConfig, Unit> by fragment::processDeliveryFeeConfigUpdate
