/*
 * Holds a voucher amount and a personal-applied flag, defaulting to 0 and false.
 */
package com.calleria.cart.presentation.cart

data class VoucherViewState(
    val amount: Int = 0,
    val isPersonalApplied: Boolean = false
)
