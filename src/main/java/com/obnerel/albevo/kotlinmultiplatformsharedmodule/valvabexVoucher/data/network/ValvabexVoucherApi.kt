/*
 * Declares the voucher network contract: add and delete take the same VoucherRequestDto, and only
 * add returns a payload inside BaseResponse.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.data.network

import app.model2.BaseResponse
import voucher.dto.AddVoucherResponseDto
import voucher.dto.VoucherRequestDto

interface ValvabexVoucherApi {
    suspend fun deleteVoucher(voucherRequest: VoucherRequestDto): BaseResponse<Unit>
    suspend fun addVoucher(voucherRequest: VoucherRequestDto): BaseResponse<AddVoucherResponseDto>
}
