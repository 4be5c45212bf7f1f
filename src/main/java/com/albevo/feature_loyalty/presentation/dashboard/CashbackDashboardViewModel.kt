/*
 * Loads the cashback dashboard once, when the view model is created, and publishes the steps
 * through uiState as Loading, then Success with the fetched data. The private exception handler
 * attached to that coroutine turns any exception from fetchDashboard into Failure.
 */
package com.albevo.feature_loyalty.presentation.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cashback.dashboard2.CashbackDashboard
import cashback.CashbackRepository
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.result2.Result2 as LoadResult
import app.base.viewmodel.BaseViewModel

class CashbackDashboardViewModel(
    private val cashbackDashboardUseCase: CashbackRepository,
) : BaseViewModel() {
    val uiState: MutableLiveData<LoadResult<CashbackDashboard>> = MutableLiveData()

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch(ExceptionHandler()) {
            uiState.value = LoadResult.Loading
            uiState.value = LoadResult.Success(cashbackDashboardUseCase.fetchDashboard())
        }
    }

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // Cancellation, such as the scope ending when the view model is cleared, does not
            // reach this handler, so no Failure is posted then.
            uiState.value = LoadResult.Failure()
        }
    }
}
