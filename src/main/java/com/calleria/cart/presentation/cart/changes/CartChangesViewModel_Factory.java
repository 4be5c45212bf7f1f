/*
 * Builds CartChangesViewModel objects from a CartRepository and an AnalyticsSender: get() resolves
 * both Providers in that order and passes the values to newInstance, which calls the constructor,
 * so each get() yields a new view model.
 */
package com.calleria.cart.presentation.cart.changes;

import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.albevo.analytics.AnalyticsSender;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartChangesViewModel_Factory implements Factory<CartChangesViewModel> {
  /**
   * Named for a use case but supplies the CartRepository, the first constructor argument.
   */
  private final Provider<CartRepository> cartUseCaseProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  public CartChangesViewModel_Factory(Provider<CartRepository> cartUseCaseProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CartChangesViewModel get() {
    return newInstance(cartUseCaseProvider.get(), analyticsProvider.get());
  }

  public static CartChangesViewModel_Factory create(
      Provider<CartRepository> cartUseCaseProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    return new CartChangesViewModel_Factory(cartUseCaseProvider, analyticsProvider);
  }

  public static CartChangesViewModel newInstance(CartRepository cartUseCase,
      AnalyticsSender analytics) {
    return new CartChangesViewModel(cartUseCase, analytics);
  }
}
