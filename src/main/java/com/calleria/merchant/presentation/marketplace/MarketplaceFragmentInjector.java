/*
 * Hands a MarketplaceFragment its cart operations, feature manager, user store and MarketplaceView
 * factory by writing each one straight into a fragment field. The static inject methods take ready
 * values instead of the Provider fields held by an instance. The caller therefore resolves each
 * value itself and calls every method before the fragment reads those fields.
 */
package com.calleria.merchant.presentation.marketplace;

import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.albevo.featuretoggle.FeatureManager;
import com.calleria.store.UserStore;

import javax.inject.Provider;

public final class MarketplaceFragmentInjector {
  private final Provider<CartOperations> cartUseCaseProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<MarketplaceView> viewModelFactoryProvider;

  public MarketplaceFragmentInjector(Provider<CartOperations> cartUseCaseProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<UserStore> storeProvider,
      Provider<MarketplaceView> viewModelFactoryProvider) {
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.storeProvider = storeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectCartUseCase(MarketplaceFragment instance,
      CartOperations cartUseCase) {
    // This is a plain field write: a later call overwrites the earlier value, and null is stored
    // as given.
    instance.combinedCartUseCase = cartUseCase;
  }

  public static void injectFeatureToggle(MarketplaceFragment instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectStore(MarketplaceFragment instance, UserStore store) {
    instance.userStore = store;
  }

  public static void injectViewModelFactory(MarketplaceFragment instance,
      MarketplaceView viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
