package com.calleria.core.merchant

// The delivery-fee config classes under the names the cart and marketplace view models take them by.

typealias DeliveryConfigUseCase = DeliveryFeeDialogBuilder

typealias DeliveryConfigRepository = DeliveryFeeRepository
