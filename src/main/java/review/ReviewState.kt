/*
 * Review content state: loading, failed, or loaded items.
 */
package review

import com.obnerel.albevo.product_review.model.ReviewableProductItem

/**
 * Sealed, so an exhaustive when needs no else branch.
 */
sealed interface ReviewState {
    data class ReviewStateData(
        val items: List<ReviewableProductItem>,
        val isInitial: Boolean
    ): ReviewState
    data object ReviewStateLoading: ReviewState
    data object ReviewStateError: ReviewState
}
