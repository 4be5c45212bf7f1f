package com.calleria.cart.presentation.cart

import com.albevo.analytics.constants.AnalyticsConstants
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CartEstimationErrorHandler(
  key: CoroutineExceptionHandler.Key,
  val model: CartViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  /**
   * Estimation failures are logged under the estimation endpoint with an empty string for a null
   * message, then loading is set false.
   */
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    model.logCartError(
      AnalyticsConstants.Events.CartErrorOccurred.Params.Endpoints.CART_ESTIMATION,
      exception.message.orEmpty()
    )
    model.showLoader.postValue(false)
  }
}
