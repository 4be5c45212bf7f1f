/*
 * Holds providers for the checkout dependencies and resolves them only when get is called, so each
 * view model receives whatever those providers return at that moment. get reads every provider and
 * hands the values, with the caller's handle, to newViewModel. newViewModel is the only place in
 * this class that calls the CheckoutValvabexViewModel constructor. The static create and the
 * public constructor build the same object, and neither calls a provider, so making a creator
 * triggers no dependency lookup.
 */
package com.obnerel.albevo.valvabex.presentation.checkout;

import androidx.lifecycle.SavedStateHandle;

import app.valvabex.changes.ValvabexChangesMapper;
import app.valvabex.checkout.ValvabexCheckoutApi;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.MutableValvabexUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase;
import com.obnerel.albevo.valvabex.data.mapper.ValvabexPaymentTypeMapper;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

/**
 * Builds CheckoutValvabexViewModel by combining one caller-supplied SavedStateHandle with eleven
 * injected dependencies.
 */
public final class CheckoutValvabexViewModelCreator {
  private final Provider<ValvabexCheckoutApi> configProvider;

  private final Provider<MutableValvabexUseCase> valvabexDomainUseCaseProvider;

  private final Provider<ValvabexUseCase> valvabexPricingUseCaseProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<ValvabexPaymentTypeMapper> paymentTypeMapperProvider;

  /**
   * The field name differs from its type: this provider yields a ValvabexChangesMapper, which is
   * passed as the checkoutHelper argument.
   */
  private final Provider<ValvabexChangesMapper> checkoutHelperProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<CartSummaryUseCase> cartUseCaseProvider;

  /**
   * Typed on CheckoutChanges, so the view model's navigator parameter must use the same type
   * argument for this to compile.
   */
  private final Provider<NavigationEvents<CheckoutChanges>> navigatorProvider;

  /**
   * Only stores the providers; a null provider is not detected here and fails later, when get
   * calls it.
   */
  public CheckoutValvabexViewModelCreator(Provider<ValvabexCheckoutApi> configProvider,
      Provider<MutableValvabexUseCase> valvabexDomainUseCaseProvider,
      Provider<ValvabexUseCase> valvabexPricingUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<ValvabexPaymentTypeMapper> paymentTypeMapperProvider,
      Provider<ValvabexChangesMapper> checkoutHelperProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<CartSummaryUseCase> cartUseCaseProvider,
      Provider<NavigationEvents<CheckoutChanges>> navigatorProvider) {
    this.configProvider = configProvider;
    this.valvabexDomainUseCaseProvider = valvabexDomainUseCaseProvider;
    this.valvabexPricingUseCaseProvider = valvabexPricingUseCaseProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.paymentTypeMapperProvider = paymentTypeMapperProvider;
    this.checkoutHelperProvider = checkoutHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Same argument order as the constructor, with no checks or caching, so each call returns a
   * separate creator.
   */
  public static CheckoutValvabexViewModelCreator create(Provider<ValvabexCheckoutApi> configProvider,
      Provider<MutableValvabexUseCase> valvabexDomainUseCaseProvider,
      Provider<ValvabexUseCase> valvabexPricingUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<ValvabexPaymentTypeMapper> paymentTypeMapperProvider,
      Provider<ValvabexChangesMapper> checkoutHelperProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<CartSummaryUseCase> cartUseCaseProvider,
      Provider<NavigationEvents<CheckoutChanges>> navigatorProvider) {
    return new CheckoutValvabexViewModelCreator(configProvider, valvabexDomainUseCaseProvider, valvabexPricingUseCaseProvider,
        checkoutUseCaseProvider, paymentTypeMapperProvider, checkoutHelperProvider,
        analyticsProvider, storeProvider, featureToggleProvider, cartUseCaseProvider,
        navigatorProvider);
  }

  /**
   * Constructs the view model directly from resolved values. The argument order follows the
   * CheckoutValvabexViewModel constructor, so any change to that constructor has to be mirrored
   * here and in get.
   */
  public static CheckoutValvabexViewModel newViewModel(SavedStateHandle savedStateHandle,
      ValvabexCheckoutApi config, MutableValvabexUseCase valvabexDomainUseCase,
      ValvabexUseCase valvabexPricingUseCase, CheckoutUseCase checkoutUseCase,
      ValvabexPaymentTypeMapper paymentTypeMapper, ValvabexChangesMapper checkoutHelper,
      AnalyticsSender analytics, UserStore store, FeatureManager featureToggle,
      CartSummaryUseCase cartUseCase, NavigationEvents<CheckoutChanges> navigator) {
    // The handle goes first, then the dependencies in constructor order. Both get and direct
    // callers of newViewModel share this single construction path.
    return new CheckoutValvabexViewModel(savedStateHandle, config, valvabexDomainUseCase, valvabexPricingUseCase,
        checkoutUseCase, paymentTypeMapper, checkoutHelper, analytics, store,
        featureToggle, cartUseCase, navigator);
  }

  /**
   * Calls each provider exactly once, left to right as Java evaluates arguments, before the view
   * model exists. If one throws, no view model is built and the values already resolved are not
   * used. For example, two get calls with different handles yield two view models, and every
   * provider is called twice.
   */
  public CheckoutValvabexViewModel get(SavedStateHandle savedStateHandle) {
    return newViewModel(savedStateHandle, configProvider.get(), valvabexDomainUseCaseProvider.get(), valvabexPricingUseCaseProvider.get(), checkoutUseCaseProvider.get(), paymentTypeMapperProvider.get(), checkoutHelperProvider.get(), analyticsProvider.get(), storeProvider.get(), featureToggleProvider.get(), cartUseCaseProvider.get(), navigatorProvider.get());
  }
}
