package com.obnerel.albevo.voucher.presentation.ui

/**
 * The multivoucher button of the valvabex cart: Hidden without vouchers, Idle with the count on
 * offer when none is applied, the one applied code, or the count of applied vouchers.
 */
sealed interface MultivoucherButtonState {
    data object Hidden : MultivoucherButtonState
    data class Idle(val count: Int) : MultivoucherButtonState
    data class Error(val code: String) : MultivoucherButtonState
    data class Items(val count: Int) : MultivoucherButtonState
}
