/*
 * Assigns a ReviewableProductsNavigator to a ReviewableProductsBottomSheet's viewModelFactory
 * field in the static injectViewModelFactory, with no null check; the constructor separately keeps
 * a provider of that same type.
 */
package com.obnerel.albevo.product_review.reviewable.presentation;

public final class ReviewableProductsBottomSheetMembersInjector {
  private final javax.inject.Provider<ReviewableProductsNavigator> factoryProvider;

  public ReviewableProductsBottomSheetMembersInjector(
      javax.inject.Provider<ReviewableProductsNavigator> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static void injectViewModelFactory(ReviewableProductsBottomSheet instance,
      ReviewableProductsNavigator viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
