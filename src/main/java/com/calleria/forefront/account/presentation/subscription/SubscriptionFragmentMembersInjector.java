/*
 * Static helpers give the subscription fragment its feature manager, user store and view model
 * provider by writing directly into its fields. The instance only keeps the three providers passed
 * to its constructor.
 */
package com.calleria.forefront.account.presentation.subscription;

import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class SubscriptionFragmentMembersInjector {
  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<SubscriptionViewModel> subscriptionViewModelProvider;

  public SubscriptionFragmentMembersInjector(Provider<FeatureManager> featureToggleProvider,
      Provider<UserStore> storeProvider,
      Provider<SubscriptionViewModel> subscriptionViewModelProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.storeProvider = storeProvider;
    this.subscriptionViewModelProvider = subscriptionViewModelProvider;
  }

  public static void injectFeatureToggle(SubscriptionFragment instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  /**
   * The store goes into the fragment's userStore field. A second call overwrites it, and a null
   * argument is stored without a check.
   */
  public static void injectStore(SubscriptionFragment instance, UserStore store) {
    instance.userStore = store;
  }

  /**
   * Only the provider is stored, so the view model is created whenever the fragment calls get() on
   * it.
   */
  public static void injectViewModelFactory(SubscriptionFragment instance,
      Provider<SubscriptionViewModel> subscriptionViewModelProvider) {
    instance.viewModelProvider = subscriptionViewModelProvider;
  }
}
