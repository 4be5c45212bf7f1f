/*
 * Assigns a view-model factory to the bottom sheet's viewModelFactory field. The static
 * injectViewModelFactory makes the assignment itself and overwrites any earlier value; it does not
 * read the instance's provider field.
 */
package com.obnerel.albevo.product_review.create.presentation;

import javax.inject.Provider;

public final class CreateProductReviewBottomSheetInjector {
  private final Provider<CreateProductReviewViewModelFactory> viewModelFactoryProvider;

  public CreateProductReviewBottomSheetInjector(
      Provider<CreateProductReviewViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(CreateProductReviewBottomSheet fragment,
      CreateProductReviewViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
