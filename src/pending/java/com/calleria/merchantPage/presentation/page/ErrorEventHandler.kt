/*
 * Handles any uncaught coroutine failure by sending the view model an event to open the merchant
 * with MerchantConstants.FALLBACK_MERCHANT_ID. The throwable is not checked or logged, and
 * cancellations are treated the same way.
 */
package com.calleria.merchantPage.presentation.page

import config.MerchantConstants
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ErrorEventHandler(
    private val model: BaseMerchantPageViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        model.sendEvent(MerchantPageEvent.OpenMerchantById(MerchantConstants.FALLBACK_MERCHANT_ID))
    }
}
