/*
 * Screen state: the product under review, a Compose MutableState holding the editable review, and
 * whether a send is running.
 */
package com.obnerel.albevo.product_review.create.presentation

import androidx.compose.runtime.MutableState
import com.obnerel.albevo.product_review.model.ReviewData
import com.obnerel.albevo.product_review.model.ReviewableProductItem

data class CreateProductReviewUiState(
    val item: ReviewableProductItem,
    val reviewDataState: MutableState<ReviewData>,
    val isLoading: Boolean,
)
