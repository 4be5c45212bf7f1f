/*
 * Decides, after the user cancels from the voucher-applied dialog, whether to go on to the voucher
 * screen or close. The view model fetches the cart summary in viewModelScope and reports the
 * outcome through the navigation event bus it delegates to. Its exception handler turns a failure
 * thrown by the fetch into Dismiss.
 */
package com.calleria.cart.presentation.cart.voucher

import app.base.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import voucher2.CartSummaryFetcher

class VoucherAppliedViewModel(
    private val removeCartVoucherUseCase: CartSummaryFetcher
) : BaseViewModel(), NavigationEvents<VoucherAppliedEvent> by NavigationEventBus() {
    /**
     * openVoucher matters only when the fetched summary reports the voucher applied: applied with
     * true gives Proceed, while applied with false, or not applied, gives Dismiss.
     */
    fun onCancelVoucherClick(openVoucher: Boolean) {
        viewModelScope.launch(context = ExceptionHandler(this@VoucherAppliedViewModel)) {
            val voucher = removeCartVoucherUseCase.fetchCartSummary()
            val isVoucherApplied = voucher.isApplied
            if (isVoucherApplied) {
                if (openVoucher) {
                    emitNavigation(VoucherAppliedEvent.Proceed)
                } else {
                    emitNavigation(VoucherAppliedEvent.Dismiss)
                }
            } else {
                emitNavigation(VoucherAppliedEvent.Dismiss)
            }
        }
    }

    // Any failure while cancelling the voucher just dismisses the dialog.
    private class ExceptionHandler(
        private val model: VoucherAppliedViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.emitNavigation(VoucherAppliedEvent.Dismiss)
        }
    }
}
