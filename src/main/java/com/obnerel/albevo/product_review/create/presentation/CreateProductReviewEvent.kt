/*
 * Navigation targets the review view model emits: going back, a close-confirmation dialog, and a
 * send-error message.
 */
package com.obnerel.albevo.product_review.create.presentation

sealed interface CreateProductReviewEvent {

    data object ToBack : CreateProductReviewEvent

    data object ToConfirmCloseReviewDialog : CreateProductReviewEvent

    data object ToCreateReviewErrorMessage : CreateProductReviewEvent
}
