/*
 * Declares voucher operations that each return a FlowWrapper: adding or deleting a voucher by
 * code, and observing voucher changes. Only getVouchers is not suspending.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase

import app.model2.Result2
import app.voucher.model.ValvabexVoucherChanges
import app.voucher.result.VoucherResult
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper

interface ValvabexVoucherUseCase {
    suspend fun addVoucher(voucherCode: String): FlowWrapper<VoucherResult>
    fun getVouchers(): FlowWrapper<ValvabexVoucherChanges>
    suspend fun deleteVoucher(voucherCode: String): FlowWrapper<Result2>
}
