/*
 * Drives a wallet transfer. On creation it loads the balance into walletBalanceHolder, it turns
 * typed phone numbers into the +974 form, and it sends a transfer whose outcome is published as
 * Result2 through transferResults. A successful send also logs an analytics event and reloads the
 * balance, and an exception during the send ends in a bare Failure.
 */
package com.calleria.forefront.account.presentation.wallet_v2.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calleria.store.UserStore
import com.calleria.wallet.data.ResultHolder
import com.calleria.wallet.data.WalletInteractor
import com.calleria.wallet.domain.entity.WalletGiftInfo
import com.albevo.analytics.AnalyticsSender
import events.TransferEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.result2.Result2
import wallet2.WalletCheckout

class WalletTransferViewModel(
    private val walletUseCase: WalletInteractor,
    private val walletBalanceHolder: ResultHolder,
    userStore: UserStore,
    private val analyticsSender: AnalyticsSender,
) : BaseTransferViewModel() {

    var transferInfo = WalletGiftInfo()
        private set

    private val transferResult = MutableLiveData<Result2<WalletCheckout>>()
    val transferResults: LiveData<Result2<WalletCheckout>>
        get() = transferResult

    private val userPhone = userStore.phone

    init {
        getBalance()
    }

    private fun getBalance() {
        // Posts Loading, then Success with the fetched balance. If getBalance throws, Success is
        // never posted and exceptionHandler receives the error.
        viewModelScope.launch(exceptionHandler) {
            walletBalanceHolder.run {
                postResult(Result2.Loading)
                val result = walletUseCase.getBalance()
                postResult(Result2.Success(result))
            }
        }
    }

    private fun String.sanitizePhone() = replace(Regex("[^Z0-9_+]"), "").trim()

    private fun String.isValidQatarPhone(): Boolean {
        val sanitized = sanitizePhone()
        // A country code plus eight local digits, for example +97455551234, is exactly 12
        // characters.
        return sanitized.startsWith("+974") && sanitized.length == 12
    }

    /**
     * Exact comparison with the phone read from userStore at construction. The argument is not
     * sanitized first.
     */
    fun isOwnPhone(phone: String) = phone == userPhone

    // Local numbers without a country code get the Qatar prefix.
    fun formatPhone(number: String): String? {
        val sanitized = number.sanitizePhone()
        return when {
            // For example, "5555 1234" sanitizes to "55551234" (8 characters) and becomes
            // "+97455551234". "+974 5555 1234" is returned as "+97455551234", and anything else
            // gives null.
            sanitized.length == PHONE_LENGTH -> "+974$sanitized"
            sanitized.isValidQatarPhone() -> sanitized
            else -> null
        }
    }

    fun sendTransfer(transferData: WalletGiftInfo) {
        // The copy is kept in transferInfo and is what sendGift and the analytics event receive.
        transferInfo = transferData.copy()
        viewModelScope.launch(TransferExceptionHandler(this)) {
            transferResult.value = Result2.Loading
            val checkout = walletUseCase.sendGift(transferInfo)
            transferResult.value = if (checkout.isSuccess) {
                analyticsSender.sendEvent(TransferEvent(transferInfo))
                getBalance()
                Result2.Success(checkout)
            } else {
                Result2.Failure(checkout.message)
            }
        }
    }

    private companion object {
        private const val PHONE_LENGTH = 8
    }

    class TransferExceptionHandler(private val model: WalletTransferViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        /**
         * Any exception thrown in sendTransfer's coroutine replaces the Loading value with a
         * Failure that carries no message.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.transferResult.value = Result2.Failure()
        }
    }
}
