package com.obnerel.albevo.product_review.reviewable.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.utils.navigation.NavigationEvents;

import com.albevo.analytics.AnalyticsSender;

import review.ProductRepository;

/**
 * Builds ReviewableProductsViewModel from a per-call SavedStateHandle plus three injected
 * providers.
 */
public final class ReviewableProductsViewModelCreator {
  private final ji.a_2<ProductRepository> productRepositoryProvider;

  private final ji.a_2<AnalyticsSender> analyticsProvider;

  private final ji.a_2<NavigationEvents<ReviewableProductsNavigation>> navigatorProvider;

  public ReviewableProductsViewModelCreator(
      ji.a_2<ProductRepository> productRepositoryProvider,
      ji.a_2<AnalyticsSender> analyticsProvider,
      ji.a_2<NavigationEvents<ReviewableProductsNavigation>> navigatorProvider) {
    // Only the providers are stored; no dependency is resolved until get is called.
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static entry point used by generated wiring; it behaves the same as the constructor.
   */
  public static ReviewableProductsViewModelCreator create(
      ji.a_2<ProductRepository> productRepositoryProvider,
      ji.a_2<AnalyticsSender> analyticsProvider,
      ji.a_2<NavigationEvents<ReviewableProductsNavigation>> navigatorProvider) {
    return new ReviewableProductsViewModelCreator(productRepositoryProvider, analyticsProvider, navigatorProvider);
  }

  /**
   * The argument order here must match the ReviewableProductsViewModel constructor, because all
   * four are passed by position.
   */
  public static ReviewableProductsViewModel newInstance(SavedStateHandle savedStateHandle,
      ProductRepository productRepository, AnalyticsSender analytics,
      NavigationEvents<ReviewableProductsNavigation> navigator) {
    return new ReviewableProductsViewModel(savedStateHandle, productRepository, analytics, navigator);
  }

  /**
   * Each call asks every provider again, so a provider that returns new objects gives each view
   * model its own repository, analytics and navigator.
   */
  public ReviewableProductsViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, productRepositoryProvider.get(), analyticsProvider.get(), navigatorProvider.get());
  }
}
