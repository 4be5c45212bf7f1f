/*
 * Wraps ValvabexFragment.renderVoucherButtonState as a (VoucherButtonState) -> Unit, and both
 * invoke and renderVoucherButtonState2 end in that one fragment call.
 */
package com.obnerel.albevo.valvabex.presentation

import com.obnerel.albevo.voucher.presentation.ui.VoucherButtonState

internal class VoucherButtonStateReference(
    private val fragment: ValvabexFragment,
) : (VoucherButtonState) -> Unit {

    override fun invoke(p0: VoucherButtonState) {
        renderVoucherButtonState2(p0)
    }

    fun renderVoucherButtonState2(p0: VoucherButtonState) {
        fragment.renderVoucherButtonState(p0)
    }
}
