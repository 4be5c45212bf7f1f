package com.obnerel.albevo.voucher.presentation.ui

/**
 * The single-voucher button of the valvabex cart: nothing applied (Idle), personal vouchers on
 * offer (Items with their count), or a code in the cart (Loaded; isAvailable is null while the
 * code's availability is unknown).
 */
sealed interface VoucherInfoState {
    data object Idle : VoucherInfoState
    data class Items(val count: Int) : VoucherInfoState
    data class Loaded(val code: String, val isAvailable: Boolean?) : VoucherInfoState
}
