/*
 * Pairs a flag for showing the delivery voucher with the voucher, null by default.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import com.calleria.feature_delivery.domain.entity.DeliveryVoucher

data class DeliveryVoucherState(
    val showVoucher: Boolean = false,
    val deliveryVoucher: DeliveryVoucher? = null
)
