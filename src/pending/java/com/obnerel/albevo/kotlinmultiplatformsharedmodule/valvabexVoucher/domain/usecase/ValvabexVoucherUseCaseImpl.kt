package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase

import app.model2.Result2
import voucherstate.ValvabexVoucherChanges
import app.voucher.VoucherRepository
import app.voucher.result.VoucherResult
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toFlowWrapper

class ValvabexVoucherUseCaseImpl(
    private val repository: VoucherRepository
) : ValvabexVoucherUseCase {

    /**
     * Built once when the use case is created, so every caller of getVouchers shares this same
     * wrapped repository flow.
     */
    private val vouchers : FlowWrapper<ValvabexVoucherChanges> = repository.vouchersFlow().toFlowWrapper()
    override suspend fun addVoucher(voucherCode: String): FlowWrapper<VoucherResult> {
        // Adding a code goes through fetchVouchers with that code; the result arrives on the
        // returned flow.
        return repository.fetchVouchers(voucherCode).toFlowWrapper()
    }

    override fun getVouchers(): FlowWrapper<ValvabexVoucherChanges> {
        return vouchers
    }

    override suspend fun deleteVoucher(voucherCode: String): FlowWrapper<Result2> {
        // Deleting goes through fetchVoucherDetail with the code, and its flow is wrapped as a
        // Result2.
        return repository.fetchVoucherDetail(voucherCode).toFlowWrapper()
    }

}
