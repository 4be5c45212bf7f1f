/*
 * Writes dependencies into the fields of a CartFragment: each static inject method takes the
 * fragment and one value and assigns it to a single field, so the calls touch distinct fields and
 * can run in any order. The constructor only records six Providers, one for each dependency type
 * that the six inject methods accept. Apart from the view model, which the fragment receives as a
 * Provider, every method hands over a ready object.
 */
package com.calleria.cart.presentation.cart;

import app.analytics.di.MerchantPageEventSender;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;

public final class CartFragment_MembersInjector {
  private final Provider<CartViewModel> cartViewModelProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  /**
   * Named navigator but holds the MerchantPageEventSender supplier, matching the type taken by
   * injectNavigator.
   */
  private final Provider<MerchantPageEventSender> navigatorProvider;

  public CartFragment_MembersInjector(Provider<CartViewModel> cartViewModelProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<CartUseCase> cartUseCaseProvider,
      Provider<UserStore> storeProvider, Provider<FeatureManager> featureToggleProvider,
      Provider<MerchantPageEventSender> navigatorProvider) {
    this.cartViewModelProvider = cartViewModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.storeProvider = storeProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Stores the Provider itself rather than a CartViewModel, so the fragment obtains its view model
   * by calling get() on it when it needs one.
   */
  public static void injectViewModelFactory(CartFragment instance,
      Provider<CartViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectAnalytics(CartFragment instance, AnalyticsSender analytics) {
    instance.analyticsSender = analytics;
  }

  public static void injectCartUseCase(CartFragment instance, CartUseCase cartUseCase) {
    instance.cartUseCase = cartUseCase;
  }

  public static void injectStore(CartFragment instance, UserStore store) {
    instance.userStore = store;
  }

  public static void injectFeatureToggle(CartFragment instance, FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  /**
   * The parameter is named navigator but takes a MerchantPageEventSender. Callers must pass that type.
   */
  public static void injectNavigator(CartFragment instance,
      MerchantPageEventSender navigator) {
    instance.merchantPageEventSender = navigator;
  }
}
