/*
 * Factory contract that creates CreateProductReviewViewModel instances through ViewModelCreator.
 */
package com.obnerel.albevo.product_review.create.presentation

import com.calleria.utils.ViewModelCreator

interface CreateProductReviewViewModelFactory : ViewModelCreator<CreateProductReviewViewModel>
