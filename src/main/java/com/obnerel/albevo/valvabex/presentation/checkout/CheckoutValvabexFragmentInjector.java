/*
 * Assigns four collaborators into a CheckoutValvabexFragment, one static setter per field: a
 * view-model factory, a Google Pay client, a feature manager and an analytics sender. The setters
 * do not depend on each other, so they can be called in any order. None of them checks its
 * argument for null.
 */
package com.obnerel.albevo.valvabex.presentation.checkout;

import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.google_pay.GooglePayClient;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

/**
 * Member injector for CheckoutValvabexFragment. The providers are held but only the static inject
 * methods assign fields; each writes straight into the fragment, so the fragment fields must stay
 * non-private.
 */
public final class CheckoutValvabexFragmentInjector {
  /**
   * Supplies the CheckoutValvabexContract that the fragment uses to create its view model.
   * CheckoutValvabexViewModelFactoryImpl in this package is one implementation of it.
   */
  private final Provider<CheckoutValvabexContract> viewModelFactoryProvider;

  private final Provider<GooglePayClient> googlePayProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  public CheckoutValvabexFragmentInjector(
      Provider<CheckoutValvabexContract> viewModelFactoryProvider,
      Provider<GooglePayClient> googlePayProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<AnalyticsSender> analyticsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.googlePayProvider = googlePayProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Plain overwrite, so a second call replaces the earlier sender rather than failing.
   */
  public static void injectAnalytics(CheckoutValvabexFragment instance,
      AnalyticsSender analytics) {
    instance.analyticsSender = analytics;
  }

  public static void injectFeatureToggle(CheckoutValvabexFragment instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectGooglePay(CheckoutValvabexFragment instance, GooglePayClient googlePay) {
    instance.googlePayClient = googlePay;
  }

  /**
   * With CheckoutValvabexViewModelFactoryImpl as the contract, each create call on the stored
   * value builds a new view model through the creator.
   */
  public static void injectViewModelFactory(CheckoutValvabexFragment instance,
      CheckoutValvabexContract viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
