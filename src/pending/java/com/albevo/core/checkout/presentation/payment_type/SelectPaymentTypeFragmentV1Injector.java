/*
 * Fills three fields of SelectPaymentTypeFragmentV1 through static methods: a feature manager, a
 * user store and a provider of its view model. Each method is one independent assignment that
 * needs no instance of this class, so the methods may run in any order. The constructor only
 * records matching providers.
 */
package com.albevo.core.checkout.presentation.payment_type;

import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class SelectPaymentTypeFragmentV1Injector {
  private final Provider<SelectPaymentTypeViewModel> viewModelProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<UserStore> storeProvider;

  public SelectPaymentTypeFragmentV1Injector(Provider<SelectPaymentTypeViewModel> viewModelProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<UserStore> storeProvider) {
    this.viewModelProvider = viewModelProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.storeProvider = storeProvider;
  }

  public static void injectFeatureToggle(SelectPaymentTypeFragmentV1 instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectStore(SelectPaymentTypeFragmentV1 instance, UserStore store) {
    instance.userStore = store;
  }

  public static void injectViewModel(SelectPaymentTypeFragmentV1 instance,
      Provider<SelectPaymentTypeViewModel> viewModel) {
    // The fragment receives the provider itself, so it obtains view models by calling get when it
    // needs one.
    instance.viewModelProvider = viewModel;
  }
}
