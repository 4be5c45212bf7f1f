/*
 * Builds WalletPaymentTypesViewModel instances from six dependencies. get() resolves every
 * provider at call time and passes the results to newInstance, which calls the constructor
 * directly. create only wraps the providers and resolves none of them, so building the factory
 * creates no dependencies. Because the class implements Dagger's Factory, it can be used wherever
 * a Provider of the view model is expected, such as the provider the fragment injector stores.
 */
package com.calleria.forefront.account.presentation.paymentMethods;

import com.calleria.forefront.account.presentation.wallet_v2.top_up.TopUpEvent;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.calleria.wallet.data.WalletInteractor;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletPaymentTypesViewModelFactory implements Factory<WalletPaymentTypesViewModel> {
  private final Provider<WalletInteractor> walletDataProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<NavigationEvents<TopUpEvent>> navigatorProvider;

  public WalletPaymentTypesViewModelFactory(Provider<WalletInteractor> walletDataProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider, Provider<UserStore> storeProvider,
      Provider<NavigationEvents<TopUpEvent>> navigatorProvider) {
    this.walletDataProvider = walletDataProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.analyticsProvider = analyticsProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.storeProvider = storeProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Each call queries all six providers again and constructs a fresh view model, so nothing is
   * cached here. Whether dependencies are shared between calls depends only on the providers' own
   * scoping.
   */
  @Override
  public WalletPaymentTypesViewModel get() {
    return newInstance(walletDataProvider.get(), featureToggleProvider.get(),
        analyticsProvider.get(), checkoutUseCaseProvider.get(), storeProvider.get(),
        navigatorProvider.get());
  }

  public static WalletPaymentTypesViewModelFactory create(
      Provider<WalletInteractor> walletDataProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider, Provider<UserStore> storeProvider,
      Provider<NavigationEvents<TopUpEvent>> navigatorProvider) {
    return new WalletPaymentTypesViewModelFactory(walletDataProvider, featureToggleProvider, analyticsProvider, checkoutUseCaseProvider, storeProvider, navigatorProvider);
  }

  /**
   * Arguments are passed by position in the constructor's order, so if the constructor's parameter
   * list changes, both this call and get() must change with it.
   */
  public static WalletPaymentTypesViewModel newInstance(WalletInteractor walletUseCase,
      FeatureManager featureToggle, AnalyticsSender analyticsSender,
      CheckoutUseCase checkoutUseCase, UserStore store,
      NavigationEvents<TopUpEvent> navigator) {
    return new WalletPaymentTypesViewModel(walletUseCase, featureToggle, analyticsSender, checkoutUseCase, store, navigator);
  }
}
