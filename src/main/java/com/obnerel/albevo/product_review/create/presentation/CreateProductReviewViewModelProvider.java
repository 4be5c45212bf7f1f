/*
 * Builds CreateProductReviewViewModel instances from a SavedStateHandle plus three injected
 * providers: data source, analytics and navigator. The instance method create pulls one value from
 * each provider and hands them to the static newInstance, which calls the constructor. create() is
 * the static factory counterpart of the constructor and does no extra work.
 */
package com.obnerel.albevo.product_review.create.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.analytics.AnalyticsSender;
import solreNor.data.source.ReviewableProductsDataSource;

import javax.inject.Provider;

public final class CreateProductReviewViewModelProvider {
  private final Provider<ReviewableProductsDataSource> useCaseProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<NavigationEvents<CreateProductReviewEvent>> navigatorProvider;

  public CreateProductReviewViewModelProvider(
      Provider<ReviewableProductsDataSource> useCaseProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<NavigationEvents<CreateProductReviewEvent>> navigatorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static CreateProductReviewViewModelProvider create(
      Provider<ReviewableProductsDataSource> useCaseProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<NavigationEvents<CreateProductReviewEvent>> navigatorProvider) {
    return new CreateProductReviewViewModelProvider(useCaseProvider, analyticsProvider, navigatorProvider);
  }

  /**
   * Static path for callers that already hold every dependency; the arguments reach the
   * constructor unchanged and in the same order.
   */
  public static CreateProductReviewViewModel newInstance(SavedStateHandle savedStateHandle,
      ReviewableProductsDataSource useCase, AnalyticsSender analytics,
      NavigationEvents<CreateProductReviewEvent> navigator) {
    return new CreateProductReviewViewModel(savedStateHandle, useCase, analytics, navigator);
  }

  public CreateProductReviewViewModel create(SavedStateHandle savedStateHandle) {
    // All three providers are queried on every call. Whether a value is new or shared depends on
    // the provider: a DoubleCheck-wrapped one returns its first value every time, while a plain
    // one may return a new object.
    return newInstance(savedStateHandle, useCaseProvider.get(), analyticsProvider.get(), navigatorProvider.get());
  }
}
