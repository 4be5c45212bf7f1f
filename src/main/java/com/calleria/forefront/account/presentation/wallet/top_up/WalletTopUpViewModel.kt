/*
 * Starts a wallet top-up and reports its progress through a shared flow: first Loading, then
 * either Success with the checkout or Failure with its message. After a successful top-up it
 * refreshes the balance stored in ResultHolder and records the amount.
 */
package com.calleria.forefront.account.presentation.wallet.top_up

import app.base.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.result2.Result2
import com.calleria.wallet.data.ResultHolder
import com.calleria.wallet.data.WalletInteractor
import wallet2.WalletCheckout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class WalletTopUpViewModel(
    private val walletUseCase: WalletInteractor,
    private val walletBalanceHolder: ResultHolder
) : BaseViewModel() {

    /**
     * There is no replay, so a collector that subscribes after an emission never receives it.
     */
    private val _uiState: MutableSharedFlow<Result2<WalletCheckout>> = MutableSharedFlow()
    val uiState: SharedFlow<Result2<WalletCheckout>> get() = _uiState

    var lastTopUpAmount = AtomicInteger()
        private set

    private fun getBalance() {
        viewModelScope.launch(exceptionHandler) {
            // Loading is posted before the fetch. If getBalance throws, Success is never posted
            // and the exception goes to exceptionHandler.
            walletBalanceHolder.postResult(Result2.Loading)
            val balance = walletUseCase.getBalance()
            walletBalanceHolder.postResult(Result2.Success(balance))
        }
    }

    fun topUp(amount: Int) {
        viewModelScope.launch(exceptionHandler) {
            _uiState.emit(Result2.Loading)
            val data = walletUseCase.topUpByAmount(amount)
            if (data.success) {
                launch { getBalance() }
                // This is set only on success, so a failed top-up leaves the previous amount in
                // place.
                lastTopUpAmount.set(amount)
                _uiState.emit(Result2.Success(data))
            } else {
                _uiState.emit(Result2.Failure(data.message))
            }
        }
    }

}
