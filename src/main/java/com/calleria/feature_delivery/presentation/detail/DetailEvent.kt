/*
 * Declares one-off events the detail screen reacts to; there is one error-dialog event.
 */
package com.calleria.feature_delivery.presentation.detail

sealed interface DetailEvent {
    data class ShowEstimationAndPriceLoadingErrorDialog(val exception: Throwable) : DetailEvent
}
