/*
 * Sets a PaymentWebViewFragment's featureManager and userStore fields through two static methods.
 * Each is a plain field assignment that can run in either order without an instance of this class,
 * and the constructor only keeps the two providers.
 */
package com.albevo.core.checkout.presentation.payment;

import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class PaymentWebViewFragmentInjector {
  private final Provider<UserStore> storeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public PaymentWebViewFragmentInjector(Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.storeProvider = storeProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static void injectFeatureToggle(PaymentWebViewFragment instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectStore(PaymentWebViewFragment instance, UserStore store) {
    instance.userStore = store;
  }
}
