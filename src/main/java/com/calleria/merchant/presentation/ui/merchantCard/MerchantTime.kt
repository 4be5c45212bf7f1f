/*
 * Delivery time split into value and unit text, plus a fast-delivery flag.
 */
package com.calleria.merchant.presentation.ui.merchantCard

data class MerchantTime(
    val timeValue: String,
    val timeUnit: String,
    val isFastDelivery: Boolean
)
