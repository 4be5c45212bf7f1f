/*
 * Implements the voucher use case by passing each call to VoucherRepository and wrapping the
 * resulting flow with toFlowWrapper. The voucher-changes flow is wrapped once, when the object is
 * built, and every getVouchers call returns that same wrapper. Add and delete wrap a new flow on
 * each call.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase

import app.model2.Result2
import app.voucher.model.ValvabexVoucherChanges
import app.voucher.VoucherRepository
import app.voucher.result.VoucherResult
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toFlowWrapper

class ValvabexVoucherUseCaseImpl(
    private val repository: VoucherRepository
) : ValvabexVoucherUseCase {

    /**
     * Built during construction, so repository.vouchersFlow() is called only once per instance.
     */
    private val vouchers : FlowWrapper<ValvabexVoucherChanges> = repository.vouchersFlow().toFlowWrapper()
    override suspend fun addVoucher(voucherCode: String): FlowWrapper<VoucherResult> {
        // The result of applying the code arrives on the returned flow.
        return repository.addVoucher(voucherCode).toFlowWrapper()
    }

    override fun getVouchers(): FlowWrapper<ValvabexVoucherChanges> {
        return vouchers
    }

    override suspend fun deleteVoucher(voucherCode: String): FlowWrapper<Result2> {
        // The removal's flow is wrapped as a Result2.
        return repository.deleteVoucher(voucherCode).toFlowWrapper()
    }

}
