/*
 * Loads the wallet balance and publishes its state through a shared ResultHolder: Loading is
 * posted first, then Success with the interactor's result.
 */
package com.calleria.forefront.account.presentation.wallet

import androidx.lifecycle.viewModelScope
import wallet2.WalletBalance
import app.base.viewmodel.BaseViewModel
import com.calleria.wallet.data.ResultHolder
import com.calleria.wallet.data.WalletInteractor
import kotlinx.coroutines.launch
import app.result2.Result2 as ResultState

class WalletViewModel constructor(
    private val walletUseCase: WalletInteractor,
    private val walletBalanceHolder: ResultHolder
) : BaseViewModel() {

    fun getBalance() {
        // If getBalance throws, the Success post is skipped and the exception goes to
        // exceptionHandler from BaseViewModel, so Loading is the last state this method posted.
        viewModelScope.launch(exceptionHandler) {
            walletBalanceHolder.postResult(ResultState.Loading)
            val result = walletUseCase.getBalance()
            walletBalanceHolder.postResult(ResultState.Success(result))
        }
    }
}
