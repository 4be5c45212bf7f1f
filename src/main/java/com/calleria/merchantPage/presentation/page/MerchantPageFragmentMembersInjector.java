/*
 * Sets the injectable fields of a MerchantPageFragment. Each static method writes one field on the
 * fragment it is given, so those fields must be visible from this package. The constructor stores
 * providers for the same four dependency types, but the static methods take ready values instead,
 * so the caller decides the order and the values.
 */
package com.calleria.merchantPage.presentation.page;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class MerchantPageFragmentMembersInjector {
  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<MerchantPageViewModelProvider> viewModelProvider;

  public MerchantPageFragmentMembersInjector(Provider<FeatureManager> featureToggleProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<UserStore> storeProvider,
      Provider<MerchantPageViewModelProvider> viewModelProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectAnalytics(MerchantPageFragment instance,
      AnalyticsSender analytics) {
    instance.analyticsSender = analytics;
  }

  public static void injectFeatureToggle(MerchantPageFragment instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectStore(MerchantPageFragment instance, UserStore store) {
    instance.userStore = store;
  }

  public static void injectViewModel(MerchantPageFragment instance,
      MerchantPageViewModelProvider viewModel) {
    // The field written is viewModelFactory, which holds a factory whose create(SavedStateHandle)
    // builds the view model, not a view model itself.
    instance.viewModelFactory = viewModel;
  }
}
