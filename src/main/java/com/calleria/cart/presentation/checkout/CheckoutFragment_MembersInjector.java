/*
 * Writes five dependencies into a CheckoutFragment, one field for each static inject method, so
 * the calls do not depend on each other's order. The constructor just records one Provider for
 * each of those five types.
 */
package com.calleria.cart.presentation.checkout;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.google_pay.GooglePayClient;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class CheckoutFragment_MembersInjector {
  /**
   * Supplies the holder object that builds checkout view models, not the view model itself.
   */
  private final Provider<CheckoutViewModelHolder> factoryProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<GooglePayClient> googlePayProvider;

  public CheckoutFragment_MembersInjector(Provider<CheckoutViewModelHolder> factoryProvider,
      Provider<UserStore> storeProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<GooglePayClient> googlePayProvider) {
    this.factoryProvider = factoryProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.googlePayProvider = googlePayProvider;
  }

  /**
   * Unlike the cart fragment, this fragment gets a CheckoutViewModelHolder instance rather than a
   * Provider of the view model; the holder's create(SavedStateHandle) builds the view model once a
   * handle is passed in.
   */
  public static void injectViewModelFactory(CheckoutFragment instance,
      CheckoutViewModelHolder viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStore(CheckoutFragment instance, UserStore store) {
    instance.store = store;
  }

  public static void injectAnalytics(CheckoutFragment instance, AnalyticsSender analytics) {
    instance.analytics = analytics;
  }

  public static void injectFeatureToggle(CheckoutFragment instance,
      FeatureManager featureToggle) {
    instance.featureToggle = featureToggle;
  }

  public static void injectGooglePay(CheckoutFragment instance, GooglePayClient googlePay) {
    instance.googlePay = googlePay;
  }
}
