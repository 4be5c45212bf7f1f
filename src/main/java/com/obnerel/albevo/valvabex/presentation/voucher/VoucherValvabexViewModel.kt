/*
 * Applies the user's voucher code through the voucher use case and exposes the outcome as
 * PromoState LiveData. voucherCode must be set before applyVoucher is called. The result flow is
 * mapped to view states, and each state is written to the LiveData as it arrives.
 */
package com.obnerel.albevo.valvabex.presentation.voucher

import app.base.viewmodel.BaseViewModel
import logging.ErrorLogger
import app.state.PromoState
import app.voucher.result.VoucherResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase.ValvabexVoucherUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class VoucherValvabexViewModel(
    private val valvabexVoucherUseCase: ValvabexVoucherUseCase
) : BaseViewModel() {

    /**
     * Starts at Initial and stays there until applyVoucher produces a result.
     */
    private val state = MutableLiveData<PromoState>(PromoState.Initial)

    val stateLiveData: LiveData<PromoState>
        get() = state
    var voucherCode: String? = null

    /**
     * Empty is shown as Loading, Success carries only the promo code, and Error carries nothing.
     */
    private fun Flow<VoucherResult>.toViewState() = map {
        when (it) {
            is VoucherResult.Empty -> PromoState.Loading
            is VoucherResult.Success -> PromoState.Success(it.voucherInfo.promoCode)
            is VoucherResult.Error -> PromoState.Error
        }
    }

    fun applyVoucher() {
        // Any exception thrown while adding or collecting is logged and ends in the Error state.
        val handler = CoroutineExceptionHandler { _, throwable ->
            ErrorLogger.log(throwable)
            state.value = PromoState.Error
        }
        viewModelScope.launch(handler) {
            // With no code set, the coroutine ends at once and the state is left unchanged.
            val voucherCode = this@VoucherValvabexViewModel.voucherCode ?: return@launch
            valvabexVoucherUseCase
                .addVoucher(voucherCode)
                .toViewState()
                .collect {
                    // Each call starts a new collection and does not cancel earlier ones, so the
                    // last emission written decides the shown state.
                    this@VoucherValvabexViewModel.state.value = it
                }
        }
    }
}
