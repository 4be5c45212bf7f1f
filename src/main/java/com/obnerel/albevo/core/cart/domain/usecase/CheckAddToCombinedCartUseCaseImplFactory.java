/*
 * Supplies CheckAddToCombinedCartUseCaseImpl to Dagger from six providers: CartOperations,
 * CartTypeMapper, CartSession, CartItemMapper, UserStore and FeatureManager. create and the
 * constructor keep the providers. On each call, get resolves all six and newInstance builds the
 * object, so every call yields a new CheckAddToCombinedCartUseCaseImpl.
 */
package com.obnerel.albevo.core.cart.domain.usecase;

import app.cart.service.CartItemMapper;
import app.cart.service.CartSession;
import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckAddToCombinedCartUseCaseImplFactory implements Factory<CheckAddToCombinedCartUseCaseImpl> {
  private final Provider<CartOperations> checkProvider;

  /**
   * Whether this CartTypeMapper is shared with other factories in the package depends on how the
   * provider is bound, not on this class.
   */
  private final Provider<CartTypeMapper> combinedCartProvider;

  private final Provider<CartSession> cartRepositoryProvider;

  private final Provider<CartItemMapper> cartPolicyProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  /**
   * Only stores the six providers; nothing is resolved until get is called.
   */
  public CheckAddToCombinedCartUseCaseImplFactory(Provider<CartOperations> checkProvider,
                                                  Provider<CartTypeMapper> combinedCartProvider,
                                                  Provider<CartSession> cartRepositoryProvider,
                                                  Provider<CartItemMapper> cartPolicyProvider,
                                                  Provider<UserStore> storeProvider,
                                                  Provider<FeatureManager> featureToggleProvider) {
    this.checkProvider = checkProvider;
    this.combinedCartProvider = combinedCartProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.cartPolicyProvider = cartPolicyProvider;
    this.storeProvider = storeProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public CheckAddToCombinedCartUseCaseImpl get() {
    // The six provider calls run left to right on every get, and a failure in any of them stops
    // construction. For example, if the CartItemMapper provider throws, CartOperations,
    // CartTypeMapper and CartSession have already been fetched, but UserStore and FeatureManager
    // are never requested.
    return newInstance(checkProvider.get(), combinedCartProvider.get(), cartRepositoryProvider.get(), cartPolicyProvider.get(), storeProvider.get(), featureToggleProvider.get());
  }

  public static CheckAddToCombinedCartUseCaseImplFactory create(
      Provider<CartOperations> checkProvider, Provider<CartTypeMapper> combinedCartProvider,
      Provider<CartSession> cartRepositoryProvider,
      Provider<CartItemMapper> cartPolicyProvider, Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider) {
    return new CheckAddToCombinedCartUseCaseImplFactory(checkProvider, combinedCartProvider, cartRepositoryProvider, cartPolicyProvider, storeProvider, featureToggleProvider);
  }

  /**
   * For callers that already hold them, the six arguments pass unchanged and in this order to the
   * CheckAddToCombinedCartUseCaseImpl constructor.
   */
  public static CheckAddToCombinedCartUseCaseImpl newInstance(CartOperations check,
                                                              CartTypeMapper combinedCart,
                                                              CartSession cartRepository,
                                                              CartItemMapper cartPolicy,
                                                              UserStore store,
                                                              FeatureManager featureToggle) {
    return new CheckAddToCombinedCartUseCaseImpl(check, combinedCart, cartRepository, cartPolicy, store, featureToggle);
  }
}
