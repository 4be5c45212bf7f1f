package com.albevo.feature_loyalty.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.wallet.repository.WalletSummarySource
import app.result2.Result2
import app.base.viewmodel.BaseViewModel
import wallet2.LoyaltyProgram

/**
 * Loads the loyalty program summary and exposes it as a single loading, success or failure state.
 */
class LoyaltyProgramViewModel(private val loyaltyProgramUseCase: WalletSummarySource,
) : BaseViewModel() {

    val state = MutableLiveData<Result2<LoyaltyProgram>>()

    fun load() {
        // The handler turns any thrown error into a failure state, so Loading is never left
        // showing after a crash in getLoyaltyProgramInfo.
        viewModelScope.launch(ExceptionHandler(this)) {
            state.postValue(Result2.Loading)
            val program = loyaltyProgramUseCase.getLoyaltyProgramInfo()
            state.postValue(Result2.Success(program))
        }
    }

    // Any error while loading ends in the failure state
    private class ExceptionHandler(private val viewModel: LoyaltyProgramViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Runs instead of the default uncaught-exception path; the exception itself is dropped and
         * only Failure reaches the state.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.state.postValue(Result2.Failure())
        }
    }


}
