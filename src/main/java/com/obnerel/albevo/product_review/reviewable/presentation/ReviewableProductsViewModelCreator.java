/*
 * Builds ReviewableProductsViewModel objects from a caller-supplied SavedStateHandle and three
 * injected providers. The providers are captured at construction, directly or through the static
 * create, and are first called when get runs. get resolves each one and hands the values to
 * newInstance, which passes them to the view-model constructor in the same order.
 */
package com.obnerel.albevo.product_review.reviewable.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.utils.navigation.NavigationEvents;

import com.albevo.analytics.AnalyticsSender;


public final class ReviewableProductsViewModelCreator {
  /**
   * Yields an app.productreview.reviewable.ReviewableProductsViewModel, a type distinct from the
   * one this class returns; its value becomes the view model's second constructor argument.
   */
  private final javax.inject.Provider<app.productreview.reviewable.ReviewableProductsViewModel> productRepositoryProvider;

  private final javax.inject.Provider<AnalyticsSender> analyticsProvider;

  private final javax.inject.Provider<NavigationEvents<ReviewableProductsNavigation>> navigatorProvider;

  public ReviewableProductsViewModelCreator(
      javax.inject.Provider<app.productreview.reviewable.ReviewableProductsViewModel> productRepositoryProvider,
      javax.inject.Provider<AnalyticsSender> analyticsProvider,
      javax.inject.Provider<NavigationEvents<ReviewableProductsNavigation>> navigatorProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static ReviewableProductsViewModelCreator create(
      javax.inject.Provider<app.productreview.reviewable.ReviewableProductsViewModel> productRepositoryProvider,
      javax.inject.Provider<AnalyticsSender> analyticsProvider,
      javax.inject.Provider<NavigationEvents<ReviewableProductsNavigation>> navigatorProvider) {
    return new ReviewableProductsViewModelCreator(productRepositoryProvider, analyticsProvider, navigatorProvider);
  }

  public static ReviewableProductsViewModel newInstance(SavedStateHandle savedStateHandle,
      app.productreview.reviewable.ReviewableProductsViewModel productRepository, AnalyticsSender analytics,
      NavigationEvents<ReviewableProductsNavigation> navigator) {
    return new ReviewableProductsViewModel(savedStateHandle, productRepository, analytics, navigator);
  }

  /**
   * Every call asks all three providers again, so whether view models share those objects depends
   * on how the providers are scoped.
   */
  public ReviewableProductsViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, productRepositoryProvider.get(), analyticsProvider.get(), navigatorProvider.get());
  }
}
