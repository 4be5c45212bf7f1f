/*
 * Hands a MarketplaceFragmentV2 its cart operations, feature manager, user store and
 * MarketplaceV2View factory, each written directly into a fragment field. The static inject
 * methods accept resolved values and do not read the Provider fields that an instance of this
 * class keeps. The caller must get each value and run every method before the fragment first uses
 * those fields.
 */
package com.calleria.merchant.presentation.marketplace;

import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.albevo.featuretoggle.FeatureManager;
import com.calleria.store.UserStore;

import javax.inject.Provider;

public final class MarketplaceFragmentV2Injector {
  private final Provider<CartOperations> cartUseCaseProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<MarketplaceV2View> viewModelFactoryProvider;

  public MarketplaceFragmentV2Injector(Provider<CartOperations> cartUseCaseProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<UserStore> storeProvider,
      Provider<MarketplaceV2View> viewModelFactoryProvider) {
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.storeProvider = storeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectCartUseCase(MarketplaceFragmentV2 instance,
      CartOperations cartUseCase) {
    // This is a direct assignment: calling it again replaces the earlier value, and a null
    // argument is stored unchanged.
    instance.combinedCartUseCase = cartUseCase;
  }

  public static void injectFeatureToggle(MarketplaceFragmentV2 instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectStore(MarketplaceFragmentV2 instance, UserStore store) {
    instance.userStore = store;
  }

  public static void injectViewModelFactory(MarketplaceFragmentV2 instance,
      MarketplaceV2View viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
