/*
 * Holds the prices and discount flag read by the enter-details button's price and savings lines.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

data class EnterDetailsButtonState(
    val minTariffPrice: Double? = null,
    val totalPrice: Double = 0.0,
    val discountPrice: Double = 0.0,
    val isDiscountEnabled: Boolean = false
)
