/*
 * Registered in a coroutine context under the given handler key, it uses
 * viewModel.isMultivoucherActive to choose which voucher state flow to reset after a failure.
 */
package com.obnerel.albevo.valvabex.presentation

import com.obnerel.albevo.voucher.presentation.ui.MultivoucherButtonState
import com.obnerel.albevo.voucher.presentation.ui.VoucherButtonState
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * This exception handler resets the voucher state value in case of an unexpected error,
 * cancellation excluded
 * */
class ValvabexVoucherErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: ValvabexViewModel,
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // On the JVM, kotlinx coroutine cancellation throws
        // java.util.concurrent.CancellationException, so a cancelled job leaves the voucher UI
        // untouched.
        if (exception is CancellationException) return

        // In multivoucher mode the summary button is hidden instead of being returned to idle.
        if (viewModel.isMultivoucherActive) {
            viewModel.voucherSummaryState.value = MultivoucherButtonState.VoucherUiStateHidden
        } else {
            val currentState = viewModel.voucherInfoState.value

            if (currentState is VoucherButtonState.Error) {
                // Don't override error state
                return
            }

            // Every single-voucher state other than Error is replaced with idle.
            viewModel.voucherInfoState.value = VoucherButtonState.VoucherIdleState
        }
    }
}
