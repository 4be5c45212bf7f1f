/*
 * Extends ViewModelCreator for ReviewableProductsViewModel and declares no members of its own.
 */
package com.obnerel.albevo.product_review.reviewable.presentation

import com.calleria.utils.ViewModelCreator

interface ReviewableProductsNavigator :
    ViewModelCreator<ReviewableProductsViewModel> {

}
