/*
 * Supplies BaseMerchantCategoryFragment with its five dependencies. The constructor keeps one
 * Provider per dependency, and each static inject method assigns a given value directly to the
 * matching fragment field. Because the assignment is direct, those fields must be non-private and
 * reachable from this package.
 */
package com.calleria.merchant.presentation.category;

import app.analytics.di.MerchantPageEventSender;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class BaseMerchantCategoryFragmentMembersInjector {
  private final Provider<FeatureManager> featureToggle;

  private final Provider<AnalyticsSender> analytics;

  private final Provider<UserStore> store;

  private final Provider<CategoryViewModelHost> viewModelFactory;

  private final Provider<MerchantPageEventSender> delegate;

  public BaseMerchantCategoryFragmentMembersInjector(Provider<FeatureManager> featureToggle,
      Provider<AnalyticsSender> analytics, Provider<UserStore> store,
      Provider<CategoryViewModelHost> viewModelFactory, Provider<MerchantPageEventSender> delegate) {
    this.featureToggle = featureToggle;
    this.analytics = analytics;
    this.store = store;
    this.viewModelFactory = viewModelFactory;
    this.delegate = delegate;
  }

  public static void injectAnalytics(BaseMerchantCategoryFragment instance,
      AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectFeatureToggle(BaseMerchantCategoryFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  /**
   * The parameter is stored in merchantPageEventSender. The Provider field named delegate carries
   * the same MerchantPageEventSender type.
   */
  public static void injectDelegate(BaseMerchantCategoryFragment instance,
      MerchantPageEventSender merchantPageEventSender) {
    instance.merchantPageEventSender = merchantPageEventSender;
  }

  public static void injectStore(BaseMerchantCategoryFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  /**
   * Stores the host the fragment uses to obtain its view model. One such host,
   * MerchantCategoryViewModelFactoryImpl, turns a SavedStateHandle into a
   * MerchantCategoryViewModel.
   */
  public static void injectViewModelFactory(BaseMerchantCategoryFragment instance,
      CategoryViewModelHost viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
