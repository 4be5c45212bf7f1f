/*
 * Supplies CartUseCaseImpl to Dagger from five providers: cart session, CartSummaryFetcher,
 * FeatureManager, GroupOrderUseCase and UserStore. The constructor and create only store the
 * providers. On each call, get resolves all five and hands them to newInstance, which builds a new
 * CartUseCaseImpl.
 */
package com.obnerel.albevo.core.cart.domain.usecase;

import app.cart.service.CartSession;
import voucher2.CartSummaryFetcher;
import com.calleria.store.UserStore;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase;
import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartUseCaseImplFactory implements Factory<CartUseCaseImpl> {
  private final Provider<CartSession> cartRepositoryProvider;

  private final Provider<CartSummaryFetcher> cartProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<GroupOrderUseCase> groupOrderProvider;

  private final Provider<UserStore> storeProvider;

  /**
   * No provider is called here, so none of the five dependencies is built until get runs.
   */
  public CartUseCaseImplFactory(Provider<CartSession> cartRepositoryProvider,
                                Provider<CartSummaryFetcher> cartProvider,
                                Provider<FeatureManager> featureToggleProvider,
                                Provider<GroupOrderUseCase> groupOrderProvider,
                                Provider<UserStore> storeProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.cartProvider = cartProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.groupOrderProvider = groupOrderProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public CartUseCaseImpl get() {
    // The providers are called left to right in field order; if one throws, the later ones are not
    // called and no CartUseCaseImpl is created.
    return newInstance(cartRepositoryProvider.get(), cartProvider.get(), featureToggleProvider.get(), groupOrderProvider.get(), storeProvider.get());
  }

  public static CartUseCaseImplFactory create(Provider<CartSession> cartRepositoryProvider,
                                              Provider<CartSummaryFetcher> cartProvider,
                                              Provider<FeatureManager> featureToggleProvider,
                                              Provider<GroupOrderUseCase> groupOrderProvider,
                                              Provider<UserStore> storeProvider) {
    return new CartUseCaseImplFactory(cartRepositoryProvider, cartProvider, featureToggleProvider, groupOrderProvider, storeProvider);
  }

  /**
   * Lets a caller that already holds all five objects skip the providers; the values reach the
   * CartUseCaseImpl constructor in parameter order.
   */
  public static CartUseCaseImpl newInstance(CartSession cartRepository,
                                            CartSummaryFetcher cart, FeatureManager featureToggle,
                                            GroupOrderUseCase groupOrder, UserStore store) {
    return new CartUseCaseImpl(cartRepository, cart, featureToggle, groupOrder, store);
  }
}
