/*
 * Declares one-off delivery-option events; ShowError carries an error message.
 */
package com.calleria.merchantPage.presentation.deliveryOption

sealed interface DeliveryOptionEvent {
  class ShowError(
    val message: String,
  ) : DeliveryOptionEvent
}
