/*
 * Forwards each ValvabexVoucherChanges to ValvabexViewModel.onCartChanges, suspending the caller
 * until that call returns.
 */
package com.obnerel.albevo.valvabex.presentation

import app.voucher.model.ValvabexVoucherChanges

internal class VoucherChangesReference(
    private val viewModel: ValvabexViewModel,
) : suspend (ValvabexVoucherChanges) -> Unit {

    override suspend fun invoke(p1: ValvabexVoucherChanges) {
        viewModel.onCartChanges(p1)
    }
}
