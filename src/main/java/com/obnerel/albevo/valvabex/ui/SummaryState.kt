/*
 * Summary content takes one of two shapes: loaded totals with an optional fee and discount plus a
 * voucher mode, or a plain list of menu sections.
 */
package com.obnerel.albevo.valvabex.ui

import app.deliveryfee.list.DataStateWrapper
import pricing.MenuSection
import com.albevo.voucher.data.entity.ValvabexVoucherMode

sealed interface SummaryState {
    class Loaded(
        val amount: Double,
        val fee: Double?,
        val discount: Double?,
        val items: List<DataStateWrapper>,
        val voucherMode: ValvabexVoucherMode,
    ) : SummaryState

    class Items(val items: List<MenuSection>) : SummaryState
}
