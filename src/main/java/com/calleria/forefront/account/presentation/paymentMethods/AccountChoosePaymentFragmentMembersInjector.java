/*
 * Static helpers hand the account payment-choice fragment its dependencies by writing each one
 * straight into a field of the fragment, one field per method, so those fields must be reachable
 * from this package. The injector object itself only keeps the four providers passed to its
 * constructor.
 */
package com.calleria.forefront.account.presentation.paymentMethods;

import com.calleria.store.UserStore;
import com.albevo.core.google_pay.GooglePayClient;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class AccountChoosePaymentFragmentMembersInjector {
  private final Provider<WalletPaymentTypesViewModel> walletPaymentTypesViewModelProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<GooglePayClient> googlePayProvider;

  private final Provider<UserStore> storeProvider;

  public AccountChoosePaymentFragmentMembersInjector(
      Provider<WalletPaymentTypesViewModel> walletPaymentTypesViewModelProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<GooglePayClient> googlePayProvider,
      Provider<UserStore> storeProvider) {
    this.walletPaymentTypesViewModelProvider = walletPaymentTypesViewModelProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.googlePayProvider = googlePayProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Stores the provider rather than a view model, so the fragment decides when to call get();
   * whether each call builds a new view model depends on the provider's scoping.
   */
  public static void injectViewModelFactory(AccountChoosePaymentFragment instance,
      Provider<WalletPaymentTypesViewModel> walletPaymentTypesViewModelProvider) {
    instance.viewModelProvider = walletPaymentTypesViewModelProvider;
  }

  /**
   * The parameter is written into the fragment's featureManager field without a null check, so a
   * null argument is stored as-is and a second call replaces the first value.
   */
  public static void injectFeatureToggle(AccountChoosePaymentFragment instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectGooglePay(AccountChoosePaymentFragment instance,
      GooglePayClient googlePay) {
    instance.googlePayClient = googlePay;
  }

  public static void injectStore(AccountChoosePaymentFragment instance, UserStore store) {
    instance.store = store;
  }
}
