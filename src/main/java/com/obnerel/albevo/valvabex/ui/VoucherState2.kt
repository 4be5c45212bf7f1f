/*
 * Voucher content is either loaded, with an amount, data-state items and a voucher mode, or just a
 * list of items.
 */
package com.obnerel.albevo.valvabex.ui

import app.deliveryfee.list.DataState
import pricing.DeliveryFeeLoading
import com.albevo.voucher.data.entity.ValvabexVoucherMode

sealed interface VoucherState2 {
    class Loaded(
        val amount: Double,
        val items: List<DataState>,
        val voucherMode: ValvabexVoucherMode,
    ) : VoucherState2

    class Items(val items: List<DeliveryFeeLoading>) : VoucherState2
}
