/*
 * Sets the feature manager, analytics sender, user store and LoyaltyViewModel provider on a
 * LoyaltyFragment, one field per static method, so the methods do not depend on each other or on
 * call order.
 */
package com.calleria.forefront.account.presentation.loyalty;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class LoyaltyFragmentMembersInjector {
  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<LoyaltyViewModel> viewModelProvider;

  public LoyaltyFragmentMembersInjector(Provider<FeatureManager> featureToggleProvider,
      Provider<UserStore> storeProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<LoyaltyViewModel> viewModelProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectAnalytics(LoyaltyFragment instance, AnalyticsSender analytics) {
    instance.analyticsSender = analytics;
  }

  /**
   * Writes the FeatureManager into the fragment's featureManager field with no validation, so a
   * null value is stored unchanged.
   */
  public static void injectFeatureToggle(LoyaltyFragment instance, FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectStore(LoyaltyFragment instance, UserStore store) {
    instance.userStore = store;
  }

  /**
   * Only the provider is stored, so no LoyaltyViewModel is created here; one is built only when
   * get() is called on the provider.
   */
  public static void injectViewModelProvider(LoyaltyFragment instance,
      Provider<LoyaltyViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
