package com.calleria.merchant.presentation.category;

import app.analytics.di.MerchantPageEventSender;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import ji.a_2;

/**
 * Each static injector writes one field of BaseMerchantCategoryFragment; those fields must stay
 * visible to this package.
 */
public final class BaseMerchantCategoryFragmentMembersInjector {
  private final a_2<FeatureManager> featureToggle;

  private final a_2<AnalyticsSender> analytics;

  private final a_2<UserStore> store;

  private final a_2<CategoryViewModelHost> viewModelFactory;

  private final a_2<MerchantPageEventSender> delegate;

  public BaseMerchantCategoryFragmentMembersInjector(a_2<FeatureManager> featureToggle,
      a_2<AnalyticsSender> analytics, a_2<UserStore> store,
      a_2<CategoryViewModelHost> viewModelFactory, a_2<MerchantPageEventSender> delegate) {
    this.featureToggle = featureToggle;
    this.analytics = analytics;
    this.store = store;
    this.viewModelFactory = viewModelFactory;
    this.delegate = delegate;
  }

  /**
   * Method and field names differ: injectAnalytics sets analyticsSender.
   */
  public static void injectAnalytics(BaseMerchantCategoryFragment instance,
      AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectFeatureToggle(BaseMerchantCategoryFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  /**
   * injectDelegate stores the MerchantPageEventSender; the name delegate refers only to this
   * parameter.
   */
  public static void injectDelegate(BaseMerchantCategoryFragment instance,
      MerchantPageEventSender merchantPageEventSender) {
    instance.merchantPageEventSender = merchantPageEventSender;
  }

  public static void injectStore(BaseMerchantCategoryFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  /**
   * The injected object is an assisted factory used to build the view model with a state handle.
   */
  public static void injectViewModelFactory(BaseMerchantCategoryFragment instance,
      CategoryViewModelHost viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
