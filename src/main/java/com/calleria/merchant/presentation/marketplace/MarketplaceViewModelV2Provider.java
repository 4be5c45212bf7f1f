/*
 * Creates a MarketplaceViewModelV2 from a SavedStateHandle and thirteen dependencies, each reached
 * through a javax.inject Provider. An instance, made by the constructor or the static create,
 * keeps the providers. Each get call resolves all of them in field order and passes the results,
 * with the handle, to newInstance, which alone invokes the view model constructor. Because
 * resolution is deferred until get, a broken dependency binding surfaces only when a view model is
 * first requested, not when this object is built.
 */
package com.calleria.merchant.presentation.marketplace;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.albevo.analytics.AnalyticsSender;
import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.calleria.utils.navigation.NavigationEvents;
import app.address.usecase.AddressUseCase;
import app.marketplace.MarketplaceRepository;
import app.analytics.di.MerchantPageEventSender;
import cart.CartController;

import javax.inject.Provider;

public final class MarketplaceViewModelV2Provider {
  private final Provider<UserStore> storeProvider;

  private final Provider<MarketplaceRepository> marketplaceRepositoryProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<MerchantPageEventSender> navigatorProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<CartOperations> cartUseCaseProvider;

  private final Provider<CartUseCase> cartPanelCartUseCaseProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final Provider<CartController> cartControllerProvider;

  private final Provider<CheckAddToCombinedCartUseCase> checkAddToCartProvider;

  private final Provider<DeliveryFeeDialogBuilder> merchantProvider;

  private final Provider<NavigationEvents<MarketplaceNavAction>> routerProvider;

  private final Provider<AddressUseCase> addressUseCaseProvider;

  /**
   * Stores the providers without calling any of them and performs no null checks, so a null
   * provider surfaces as a NullPointerException only at get.
   */
  public MarketplaceViewModelV2Provider(Provider<UserStore> storeProvider,
      Provider<MarketplaceRepository> marketplaceRepositoryProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<MerchantPageEventSender> navigatorProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<CartOperations> cartUseCaseProvider,
      Provider<CartUseCase> cartPanelCartUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider, Provider<CartController> cartControllerProvider,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCartProvider,
      Provider<DeliveryFeeDialogBuilder> merchantProvider,
      Provider<NavigationEvents<MarketplaceNavAction>> routerProvider,
      Provider<AddressUseCase> addressUseCaseProvider) {
    this.storeProvider = storeProvider;
    this.marketplaceRepositoryProvider = marketplaceRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    // featureToggleProvider is stored fifth to match this constructor's parameter list, one place
    // where this class differs from MarketplaceViewModelProvider, which takes it last.
    this.featureToggleProvider = featureToggleProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartPanelCartUseCaseProvider = cartPanelCartUseCaseProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.cartControllerProvider = cartControllerProvider;
    this.checkAddToCartProvider = checkAddToCartProvider;
    this.merchantProvider = merchantProvider;
    this.routerProvider = routerProvider;
    this.addressUseCaseProvider = addressUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor that forwards every argument in the same order; each
   * call returns a distinct provider object.
   */
  public static MarketplaceViewModelV2Provider create(Provider<UserStore> storeProvider,
      Provider<MarketplaceRepository> marketplaceRepositoryProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<MerchantPageEventSender> navigatorProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<CartOperations> cartUseCaseProvider,
      Provider<CartUseCase> cartPanelCartUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider, Provider<CartController> cartControllerProvider,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCartProvider,
      Provider<DeliveryFeeDialogBuilder> merchantProvider,
      Provider<NavigationEvents<MarketplaceNavAction>> routerProvider,
      Provider<AddressUseCase> addressUseCaseProvider) {
    return new MarketplaceViewModelV2Provider(storeProvider, marketplaceRepositoryProvider, analyticsProvider, navigatorProvider, featureToggleProvider, cartUseCaseProvider, cartPanelCartUseCaseProvider, cartPanelUseCaseProvider, cartControllerProvider, checkAddToCartProvider, merchantProvider, routerProvider, addressUseCaseProvider);
  }

  /**
   * Accepts resolved values, so code that already holds concrete dependencies can build the view
   * model directly. The handle is first and featureToggle follows navigator.
   */
  public static MarketplaceViewModelV2 newInstance(SavedStateHandle savedStateHandle,
      UserStore store, MarketplaceRepository marketplaceRepository, AnalyticsSender analytics, MerchantPageEventSender navigator,
      FeatureManager featureToggle, CartOperations cartUseCase, CartUseCase cartPanelCartUseCase,
      CartPanelUseCase cartPanelUseCase, CartController cartController,
      CheckAddToCombinedCartUseCase checkAddToCart, DeliveryFeeDialogBuilder merchant,
      NavigationEvents<MarketplaceNavAction> router, AddressUseCase addressUseCase) {
    // The arguments must line up with the MarketplaceViewModelV2 constructor's parameter order,
    // which puts featureToggle fifth.
    return new MarketplaceViewModelV2(savedStateHandle, store, marketplaceRepository, analytics, navigator, featureToggle, cartUseCase, cartPanelCartUseCase, cartPanelUseCase, cartController, checkAddToCart, merchant, router, addressUseCase);
  }

  /**
   * Produces a new view model on each call because newInstance always constructs one. Whether its
   * dependencies are shared with earlier ones depends on each provider's binding, since a provider
   * may hand back a cached object or a new one.
   */
  public MarketplaceViewModelV2 get(SavedStateHandle savedStateHandle) {
    // The get calls run left to right, so an exception from one provider stops the later ones from
    // being asked and no view model is returned.
    return newInstance(savedStateHandle, storeProvider.get(), marketplaceRepositoryProvider.get(), analyticsProvider.get(), navigatorProvider.get(), featureToggleProvider.get(), cartUseCaseProvider.get(), cartPanelCartUseCaseProvider.get(), cartPanelUseCaseProvider.get(), cartControllerProvider.get(), checkAddToCartProvider.get(), merchantProvider.get(), routerProvider.get(), addressUseCaseProvider.get());
  }
}
