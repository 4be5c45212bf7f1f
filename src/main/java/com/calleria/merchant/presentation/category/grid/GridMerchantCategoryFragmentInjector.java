/*
 * Writes dependencies into fields of a BaseGridMerchantCategoryFragment, with one static setter
 * per field. Each setter assigns its argument directly, without checks, and replaces any earlier
 * value. The constructor keeps five javax.inject providers of the same types, but the static
 * setters take instances that are already resolved. Callers therefore obtain each value before
 * injecting it. Each setter touches a separate field, so they can be called in any order.
 */
package com.calleria.merchant.presentation.category.grid;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import app.analytics.di.MerchantPageEventSender;

import javax.inject.Provider;

public final class GridMerchantCategoryFragmentInjector {
  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<GridCategoryViewModelBinding> viewModelFactoryProvider;

  private final Provider<MerchantPageEventSender> delegateProvider;

  public GridMerchantCategoryFragmentInjector(
      Provider<FeatureManager> featureToggleProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<UserStore> storeProvider,
      Provider<GridCategoryViewModelBinding> viewModelFactoryProvider,
      Provider<MerchantPageEventSender> delegateProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.delegateProvider = delegateProvider;
  }

  /**
   * Nothing checks the argument, so passing null leaves the fragment's analytics field null.
   */
  public static void injectAnalytics(BaseGridMerchantCategoryFragment instance,
      AnalyticsSender analytics) {
    instance.analytics = analytics;
  }

  public static void injectFeatureToggle(BaseGridMerchantCategoryFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectDelegate(BaseGridMerchantCategoryFragment instance,
      MerchantPageEventSender merchantPageEventSender) {
    instance.merchantPageEventSender = merchantPageEventSender;
  }

  public static void injectStore(BaseGridMerchantCategoryFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  /**
   * The binding stored here has a create(SavedStateHandle) method that returns a
   * GridMerchantCategoryViewModelV2, as GridMerchantCategoryViewModelFactoryImpl shows.
   */
  public static void injectViewModelFactory(BaseGridMerchantCategoryFragment instance,
      GridCategoryViewModelBinding viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
