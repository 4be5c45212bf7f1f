/*
 * Builds a MarketplaceViewModel from a SavedStateHandle plus thirteen dependencies, each held
 * behind a javax.inject Provider. The constructor or the static create stores the providers. get
 * then asks every provider for a value in field order and passes the values, with the handle, to
 * newInstance, the one place that calls the view model constructor. Providers are resolved on each
 * get rather than at construction, so a missing or failing dependency binding only shows up when a
 * view model is requested.
 */
package com.calleria.merchant.presentation.marketplace;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;
import com.calleria.utils.navigation.NavigationEvents;
import app.address.usecase.AddressUseCase;
import app.marketplace.MarketplaceRepository;
import app.analytics.di.MerchantPageEventSender;
import cart.CartController;

import javax.inject.Provider;

public final class MarketplaceViewModelProvider {
  private final Provider<UserStore> storeProvider;

  private final Provider<MarketplaceRepository> marketplaceRepositoryProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<MerchantPageEventSender> navigatorProvider;

  private final Provider<CartOperations> cartUseCaseProvider;

  private final Provider<CartUseCase> cartPanelCartUseCaseProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final Provider<CartController> cartControllerProvider;

  private final Provider<CheckAddToCombinedCartUseCase> checkAddToCartProvider;

  private final Provider<DeliveryFeeDialogBuilder> merchantProvider;

  private final Provider<NavigationEvents<MarketplaceNavAction>> routerProvider;

  private final Provider<AddressUseCase> addressUseCaseProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  /**
   * Only stores the thirteen providers and calls none of them. Nothing is null-checked here, so a
   * null provider fails later with a NullPointerException once get reaches it.
   */
  public MarketplaceViewModelProvider(Provider<UserStore> storeProvider,
      Provider<MarketplaceRepository> marketplaceRepositoryProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<MerchantPageEventSender> navigatorProvider,
      Provider<CartOperations> cartUseCaseProvider,
      Provider<CartUseCase> cartPanelCartUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider, Provider<CartController> cartControllerProvider,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCartProvider,
      Provider<DeliveryFeeDialogBuilder> merchantProvider,
      Provider<NavigationEvents<MarketplaceNavAction>> routerProvider,
      Provider<AddressUseCase> addressUseCaseProvider, Provider<FeatureManager> featureToggleProvider) {
    this.storeProvider = storeProvider;
    this.marketplaceRepositoryProvider = marketplaceRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartPanelCartUseCaseProvider = cartPanelCartUseCaseProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.cartControllerProvider = cartControllerProvider;
    this.checkAddToCartProvider = checkAddToCartProvider;
    this.merchantProvider = merchantProvider;
    this.routerProvider = routerProvider;
    this.addressUseCaseProvider = addressUseCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * Static twin of the constructor that passes its arguments through in the same order; each call
   * yields a separate provider object.
   */
  public static MarketplaceViewModelProvider create(Provider<UserStore> storeProvider,
      Provider<MarketplaceRepository> marketplaceRepositoryProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<MerchantPageEventSender> navigatorProvider,
      Provider<CartOperations> cartUseCaseProvider,
      Provider<CartUseCase> cartPanelCartUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider, Provider<CartController> cartControllerProvider,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCartProvider,
      Provider<DeliveryFeeDialogBuilder> merchantProvider,
      Provider<NavigationEvents<MarketplaceNavAction>> routerProvider,
      Provider<AddressUseCase> addressUseCaseProvider, Provider<FeatureManager> featureToggleProvider) {
    return new MarketplaceViewModelProvider(storeProvider, marketplaceRepositoryProvider, analyticsProvider, navigatorProvider, cartUseCaseProvider, cartPanelCartUseCaseProvider, cartPanelUseCaseProvider, cartControllerProvider, checkAddToCartProvider, merchantProvider, routerProvider, addressUseCaseProvider, featureToggleProvider);
  }

  /**
   * Takes already-resolved values, so a caller holding concrete dependencies can build the view
   * model without providers. The handle comes first and the rest follow the field order.
   */
  public static MarketplaceViewModel newInstance(SavedStateHandle savedStateHandle,
      UserStore store, MarketplaceRepository marketplaceRepository, AnalyticsSender analytics,
      MerchantPageEventSender navigator, CartOperations cartUseCase,
      CartUseCase cartPanelCartUseCase, CartPanelUseCase cartPanelUseCase, CartController cartController,
      CheckAddToCombinedCartUseCase checkAddToCart, DeliveryFeeDialogBuilder merchant,
      NavigationEvents<MarketplaceNavAction> router, AddressUseCase addressUseCase,
      FeatureManager featureToggle) {
    // The argument order must match the MarketplaceViewModel constructor. featureToggle goes last
    // here, unlike the V2 builder, where it follows navigator.
    return new MarketplaceViewModel(savedStateHandle, store, marketplaceRepository, analytics, navigator, cartUseCase, cartPanelCartUseCase, cartPanelUseCase, cartController, checkAddToCart, merchant, router, addressUseCase, featureToggle);
  }

  /**
   * Returns a new view model on every call, since newInstance always runs the constructor. Whether
   * dependencies are shared with earlier view models depends on how each provider was bound, as a
   * provider's get may return the same object or a fresh one.
   */
  public MarketplaceViewModel get(SavedStateHandle savedStateHandle) {
    // Java evaluates these get calls left to right, so if one provider throws, the ones after it
    // are never asked and no view model is built.
    return newInstance(savedStateHandle, storeProvider.get(), marketplaceRepositoryProvider.get(), analyticsProvider.get(), navigatorProvider.get(), cartUseCaseProvider.get(), cartPanelCartUseCaseProvider.get(), cartPanelUseCaseProvider.get(), cartControllerProvider.get(), checkAddToCartProvider.get(), merchantProvider.get(), routerProvider.get(), addressUseCaseProvider.get(), featureToggleProvider.get());
  }
}
