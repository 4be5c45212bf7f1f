/*
 * Drives the wallet top-up screen. On creation it loads the balance into the shared ResultHolder,
 * and selectAmount stores the chosen amount and sends an analytics event. topUpAmount runs the
 * top-up, emitting Loading and then Success or Failure on uiState, and reloads the balance after a
 * success.
 */
package com.calleria.forefront.account.presentation.wallet_v2.top_up

import analytics.events3.WalletTopUpStarted
import androidx.lifecycle.viewModelScope
import app.result2.Result2
import com.calleria.forefront.account.presentation.wallet_v2.transfer.BaseTransferViewModel
import com.calleria.wallet.data.ResultHolder
import com.calleria.wallet.data.WalletInteractor
import com.albevo.analytics.AnalyticsSender
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import wallet2.WalletBalance
import wallet2.WalletCheckout
import java.util.concurrent.atomic.AtomicInteger

class WalletTopUpViewModelV2(
  private val walletUseCase: WalletInteractor,
  private val walletBalanceHolder: ResultHolder,
  private val analyticsSender: AnalyticsSender,
): BaseTransferViewModel() {

  /**
   * No replay is configured, so values emitted while nothing collects are lost; the screen must
   * collect before calling topUpAmount.
   */
  private val mutableUiState = MutableSharedFlow<Result2<WalletCheckout>>()
  val uiState: SharedFlow<Result2<WalletCheckout>> get() = mutableUiState

  val selectedAmount = AtomicInteger()

  init {
    loadBalance()
  }
  private fun loadBalance() {
    viewModelScope.launch(exceptionHandler) {
      walletBalanceHolder.postResult(Result2.Loading)
      val balance = walletUseCase.getBalance()
      walletBalanceHolder.postResult(Result2.Success(balance))
    }
  }

  fun selectAmount(amount: Int) {
    selectedAmount.set(amount)
    analyticsSender.send(WalletTopUpStarted(amount))
  }

  fun topUpAmount(amount: Int) {
    viewModelScope.launch(exceptionHandler) {
      mutableUiState.emit(Result2.Loading)
      val result = walletUseCase.topUpByAmount(amount)
      if (result.isSuccess) {
        // loadBalance starts its own coroutine in viewModelScope, so the balance refresh does not
        // hold up the Success emission below.
        launch { loadBalance() }
        selectedAmount.set(amount)
        mutableUiState.emit(Result2.Success(result))
      } else {
        mutableUiState.emit(Result2.Failure(result.message))
      }
    }
  }
}
