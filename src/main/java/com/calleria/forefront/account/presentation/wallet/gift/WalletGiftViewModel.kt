/*
 * Sends a wallet gift and publishes its progress to observers. sendGift stores a copy of the gift
 * info, then in a coroutine posts Loading, calls the interactor and maps its answer to Success or
 * Failure on balanceState. On success it also sends an analytics event and starts a balance
 * reload, whose states go to the shared ResultHolder rather than to balanceState. Exceptions
 * thrown in the gift coroutine become a failure through a handler bound to this model.
 */
package com.calleria.forefront.account.presentation.wallet.gift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.calleria.wallet.data.ResultHolder
import com.calleria.wallet.data.WalletInteractor
import com.calleria.wallet.domain.entity.WalletGiftInfo
import com.albevo.analytics.AnalyticsSender
import events.SendGiftEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.result2.Result2
import wallet2.WalletCheckout as GiftResult

class WalletGiftViewModel(
        private val walletUseCase: WalletInteractor,
        private val walletBalanceHolder: ResultHolder,
        private val analyticsSender: AnalyticsSender
) : BaseViewModel() {
    val balanceState = MutableLiveData<Result2<GiftResult>>()

    /**
     * Holds a copy of the last gift sent, so later changes to the caller's object don't alter what
     * the interactor and analytics receive.
     */
    var giftInfo: WalletGiftInfo = WalletGiftInfo()
        private set

    // Reports any failure of the gift request as a failed result
    class GiftExceptionHandler(
            key: CoroutineExceptionHandler.Key,
            private val model: WalletGiftViewModel
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // No message is passed, unlike the failure built from the interactor's answer.
            model.balanceState.value = Result2.Failure()
        }
    }

    private fun getBalance() {
        viewModelScope.launch(exceptionHandler) {
            // Loading is posted before the request, so holders of the shared result see the
            // refresh start.
            walletBalanceHolder.postResult(Result2.Loading)
            val result = walletUseCase.getBalance()
            walletBalanceHolder.postResult(Result2.Success(result))
        }
    }

    fun sendGift(giftInfo: WalletGiftInfo) {
        this.giftInfo = giftInfo.copy()
        val exceptionHandler = GiftExceptionHandler(CoroutineExceptionHandler, this)
        viewModelScope.launch(exceptionHandler) {
            balanceState.value = Result2.Loading
            val result = walletUseCase.sendGift(this@WalletGiftViewModel.giftInfo)
            balanceState.value = when {
                // A false or null isSuccess falls to the failure branch, which carries the
                // result's message.
                result.isSuccess == true -> {
                    analyticsSender.send(SendGiftEvent(this@WalletGiftViewModel.giftInfo))
                    // The reload runs in its own coroutine, so balanceState becomes Success
                    // without waiting for the new balance.
                    getBalance()
                    Result2.Success(result)
                }
                else -> Result2.Failure(result.message)
            }
        }
    }
}
