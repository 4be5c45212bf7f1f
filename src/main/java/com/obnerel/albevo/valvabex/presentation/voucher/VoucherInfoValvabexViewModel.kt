/*
 * Cancels a voucher and reports progress as screen state. cancelVoucher deletes the voucher named
 * by the promo code in the saved screen spec, maps each emitted Result2 to a LoadState and posts
 * it to the LiveData returned by getState. Each Success also sends a cancellation analytics event
 * built from spec fields. Failures thrown inside the coroutine, including a missing spec, are
 * logged and posted as LoadState.Error.
 */
package com.obnerel.albevo.valvabex.presentation.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase.ValvabexVoucherUseCase
import com.obnerel.albevo.valvabex.presentation.voucher.contract.VoucherInfoValvabexScreenSpec
import com.albevo.analytics.AnalyticsSender
import checkout.VoucherCancelledEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import logging.ErrorLogger
import app.model2.Result2
import ui.PropertyDelegate
import app.state.LoadState

class VoucherInfoValvabexViewModel(
    stateHandle: SavedStateHandle,
    private val valvabexVoucherUseCase: ValvabexVoucherUseCase,
    private val analyticsSender: AnalyticsSender,
) : BaseViewModel() {

    /**
     * Every access reads the "spec" entry from the handle again; if it is missing, the read throws
     * IllegalArgumentException.
     */
    private val spec: VoucherInfoValvabexScreenSpec by SavedStateDelegate(stateHandle, "spec")
    private val state = MutableLiveData<LoadState>(LoadState.Initial)

    fun getState(): LiveData<LoadState> = state

    fun cancelVoucher() {
        // The handler passed to launch receives any uncaught exception from the use case call or
        // the spec read, so such failures end as an Error state.
        viewModelScope.launch(CoroutineErrorHandler()) {
            val result = valvabexVoucherUseCase.deleteVoucher(spec.promoCode)
                .map { it.toUiState() }
            result.collect(StateCollector())
        }
    }

    private fun Result2.toUiState(): LoadState =
        when (this) {
            is Result2.Loading -> LoadState.Loading
            is Result2.Success -> LoadState.Success
            is Result2.Error -> LoadState.Error
        }

    private fun sendAnalytics(voucherId: String, voucherCode: String) {
        analyticsSender.send(VoucherCancelledEvent(voucherId, voucherCode))
    }

    private inner class StateCollector : FlowCollector<LoadState> {
        override suspend fun emit(value: LoadState) {
            // postValue hands the value to the main thread asynchronously, so emissions that come
            // in quick succession may collapse and observers may see only the latest one.
            state.postValue(value)

            // This check runs for each emitted value, so a flow that emits Success twice sends two
            // events.
            if (value is LoadState.Success) {
                sendAnalytics(spec.promoCode, spec.cartId)
            }
        }
    }

    /**
     * It is keyed as CoroutineExceptionHandler, so launch uses it as the handler for that
     * coroutine.
     */
    private inner class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logError(exception)
            state.postValue(LoadState.Error)
        }
    }

    // Reads a required argument from the saved state, failing if it is missing.
    private class SavedStateDelegate<T, V : Any>(
        private val handle: SavedStateHandle,
        private val key: String,
    ) : PropertyDelegate<T, V> {
        /**
         * A null value and a missing key both throw.
         */
        override fun getValue(thisRef: T, property: KProperty<*>): V =
            handle[key] ?: throw IllegalArgumentException("argument with key $key is empty")
    }

    companion object
}
