/*
 * Drives the registration form's OTP request and reports its progress to the UI through LiveData.
 * Creating the ViewModel logs one screen-view analytics event, and each sendOtpAddition call then
 * posts Loading followed by Success with the use case's result.
 */
package com.calleria.login.presentation.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.calleria.login.domain.usecase.RegistrationUseCase
import com.albevo.analytics.AnalyticsSender
import analytics.events6.SignUpDetailsFormViewedEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.auth.model2.RegistrationForm
import app.auth.model2.RegistrationResult
import app.result2.Result2 as Result

class RegistrationViewModel(
    private val registrationUseCase: RegistrationUseCase,
    private val analyticsSender: AnalyticsSender
) : BaseViewModel() {
    private val resultState = MutableLiveData<Result<RegistrationResult>>()

    fun getResultState(): LiveData<Result<RegistrationResult>> = resultState

    fun sendOtpAddition(registrationForm: RegistrationForm): Job = viewModelScope.launch(
        exceptionHandler
    ) {
        resultState.postValue(Result.Loading)
        // If the use case throws, control passes to exceptionHandler and no Success is posted, so
        // Loading stays the last value.
        val result = registrationUseCase.sendOtpAddition(registrationForm)
        resultState.postValue(Result.Success(result))
    }

    /**
     * Runs once per ViewModel instance, so the event is not resent when the fragment is recreated
     * over a surviving ViewModel.
     */
    init {
        trackScreenView()
    }

    private fun trackScreenView() {
        val event = SignUpDetailsFormViewedEvent()
        analyticsSender.send(event)
    }
}
