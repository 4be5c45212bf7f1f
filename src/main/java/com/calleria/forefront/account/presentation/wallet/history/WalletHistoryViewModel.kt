/*
 * Loads the wallet history through WalletInteractor and publishes it as LiveData states for the
 * history screen. Loading starts once when the view model is created and again on each loadHistory
 * call.
 */
package com.calleria.forefront.account.presentation.wallet.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calleria.wallet.data.WalletInteractor
import kotlinx.coroutines.launch
import app.result2.Result2
import app.base.viewmodel.BaseViewModel
import wallet2.WalletHistoryItem

class WalletHistoryViewModel(private val walletUseCase: WalletInteractor) :
    BaseViewModel() {
    val historyState = MutableLiveData<Result2<List<WalletHistoryItem>>>()

    init {
        loadHistory()
    }

    fun loadHistory() {
        // Sets Loading before the suspend call and Success after it, so observers see the spinner
        // for as long as the call runs.
        viewModelScope.launch(launchContext) {
            historyState.value = Result2.Loading
            val list = walletUseCase.getHistory()
            historyState.value = Result2.Success(list)
        }
    }
}
