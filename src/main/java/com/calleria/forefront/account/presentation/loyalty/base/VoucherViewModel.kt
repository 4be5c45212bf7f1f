/*
 * Exposes the voucher for the sheet as a state flow of loading, success or failure results.
 */
package com.calleria.forefront.account.presentation.loyalty.base

import app.result2.Result2
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Voucher
import kotlinx.coroutines.flow.StateFlow

interface VoucherViewModel {

    fun observeVoucher(): StateFlow<Result2<Voucher>>
}
