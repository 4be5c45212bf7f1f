/*
 * Sets ValvabexFragment's injected fields: the view-model factory, merchant page launcher, user
 * store and feature manager. Each static method assigns one fragment field directly, so those
 * fields must be reachable from this package, and a second call overwrites the earlier value.
 */
package com.obnerel.albevo.valvabex.presentation;

import com.calleria.core.merchant.ui.MerchantPageLauncher;
import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;

/**
 * Holds the providers for ValvabexFragment's field injection; the static inject methods write
 * straight into the fragment's fields.
 */
public final class ValvabexFragmentInjector {
  private final Provider<ValvabexView> viewModelProvider;

  private final Provider<MerchantPageLauncher> merchantUiProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  /**
   * The parameter order (view model, store, feature toggle, merchant UI) differs from the field
   * declaration order; because every type is distinct, a swapped argument fails to compile instead
   * of wiring the wrong value.
   */
  public ValvabexFragmentInjector(
      Provider<ValvabexView> viewModelProvider,
      Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<MerchantPageLauncher> merchantUiProvider) {
    this.viewModelProvider = viewModelProvider;
    this.merchantUiProvider = merchantUiProvider;
    this.storeProvider = storeProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static void injectViewModelFactory(ValvabexFragment instance,
      ValvabexView viewModelFactory) {
    // The fragment later passes a SavedStateHandle to this ValvabexView to get its view model.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMerchantUi(ValvabexFragment instance,
      MerchantPageLauncher merchantPageNavigator) {
    instance.merchantPageNavigator = merchantPageNavigator;
  }

  public static void injectStore(ValvabexFragment instance, UserStore store) {
    instance.store = store;
  }

  public static void injectFeatureToggle(ValvabexFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
