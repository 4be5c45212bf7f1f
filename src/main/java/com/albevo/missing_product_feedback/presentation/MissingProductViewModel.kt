/*
 * Sends a user's missing-product feedback with the stored search context and reports completion
 * through a state flow. sendFeedback logs the call, then launches a coroutine that builds a
 * request from the arguments plus the text and hands it to the use case. The exception handler and
 * the success path both set state to Unit.
 */
package com.albevo.missing_product_feedback.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import missingproduct.MissedItemRequest
import missingproduct.MissedItemUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MissingProductViewModel(
    private val missedItemUseCase: MissedItemUseCase,
    private val params: MissedProductArguments
) : ViewModel() {

    /**
     * Stays null until a send ends, whether it succeeds or fails.
     */
    val state = MutableStateFlow<Unit?>(null)

    inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            state.value = Unit
        }
    }

    private val exceptionHandler = ExceptionHandler()

    fun sendFeedback(feedback: String) {
        ErrorLogger.log("sendFeedback: $feedback $params")
        viewModelScope.launch(exceptionHandler) {
            missedItemUseCase.addMissingProduct(
                MissedItemRequest(
                    params.businessUnitId,
                    params.merchantId,
                    params.feedbackSource,
                    params.searchRequest,
                    params.isSearchResultEmpty,
                    feedback
                )
            )
            // Later sends set the same Unit, which StateFlow does not emit again.
            state.value = Unit
        }
    }
}
