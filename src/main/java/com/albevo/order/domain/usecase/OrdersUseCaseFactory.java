/*
 * Builds OrdersUseCase objects for Dagger from four providers. The factory stores the providers
 * once, and each get() pulls one value from every provider and passes them to newInstance, which
 * calls the OrdersUseCase constructor. create is a static shortcut for the constructor, and
 * newInstance lets callers that already hold the four objects skip the providers.
 */
package com.albevo.order.domain.usecase;

import app.order.data.OrderDataSource;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrdersUseCaseFactory implements Factory<OrdersUseCase> {
  private final Provider<CartRepository> cartUseCaseProvider;

  /**
   * Despite its name, this provider supplies the OrderDataSource, which is passed as the second
   * constructor argument.
   */
  private final Provider<OrderDataSource> rateUseCaseProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public OrdersUseCaseFactory(Provider<CartRepository> cartUseCaseProvider,
      Provider<OrderDataSource> rateUseCaseProvider, Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.rateUseCaseProvider = rateUseCaseProvider;
    this.storeProvider = storeProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static OrdersUseCaseFactory create(Provider<CartRepository> cartUseCaseProvider,
      Provider<OrderDataSource> rateUseCaseProvider, Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider) {
    return new OrdersUseCaseFactory(cartUseCaseProvider, rateUseCaseProvider, storeProvider, featureToggleProvider);
  }

  public static OrdersUseCase newInstance(CartRepository cartUseCase, OrderDataSource rateUseCase,
      UserStore store, FeatureManager featureToggle) {
    return new OrdersUseCase(cartUseCase, rateUseCase, store, featureToggle);
  }

  @Override
  public OrdersUseCase get() {
    // Nothing is cached here, so whether repeated get() calls share objects depends on what each
    // provider itself returns.
    return newInstance(cartUseCaseProvider.get(), rateUseCaseProvider.get(), storeProvider.get(), featureToggleProvider.get());
  }
}
