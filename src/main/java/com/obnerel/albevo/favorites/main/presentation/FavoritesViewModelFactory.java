package com.obnerel.albevo.favorites.main.presentation;

import androidx.lifecycle.SavedStateHandle;

import app.address.usecase.AddressUseCase;
import cart.CartController;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import com.albevo.core.favorites.domain.ProductFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;
import app.favorites.source.FavoritesSource;

import javax.inject.Provider;

/**
 * Builds FavoritesViewModel from one caller-supplied SavedStateHandle plus fourteen dependencies
 * pulled from providers.
 */
public final class FavoritesViewModelFactory {
  /**
   * Field names do not match their types; the constructor order, not the names, decides which
   * value reaches which view model parameter.
   */
  private final Provider<FavoritesSource> userSessionProvider;

  private final Provider<ProductFavoritesRepository> favoriteMerchantsProvider;

  private final Provider<MerchantFavoritesRepository> favoritesRepositoryProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<CartOperations> cartUseCaseProvider;

  private final Provider<CartUseCase> cartDomainUseCaseProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final Provider<CartController> useCaseProvider;

  private final Provider<CheckAddToCombinedCartUseCase> cartPricingUseCaseProvider;

  private final Provider<DeliveryFeeDialogBuilder> merchantProvider;

  private final Provider<AddressUseCase> ordersProvider;

  private final Provider<NavigationEvents<MadeDecisionContract>> navigatorProvider;

  public FavoritesViewModelFactory(Provider<FavoritesSource> userSessionProvider,
      Provider<ProductFavoritesRepository> favoriteMerchantsProvider,
      Provider<MerchantFavoritesRepository> favoritesRepositoryProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<CartOperations> cartUseCaseProvider,
      Provider<CartUseCase> cartDomainUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> useCaseProvider,
      Provider<CheckAddToCombinedCartUseCase> cartPricingUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> merchantProvider, Provider<AddressUseCase> ordersProvider,
      Provider<NavigationEvents<MadeDecisionContract>> navigatorProvider) {
    this.userSessionProvider = userSessionProvider;
    this.favoriteMerchantsProvider = favoriteMerchantsProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartDomainUseCaseProvider = cartDomainUseCaseProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.useCaseProvider = useCaseProvider;
    this.cartPricingUseCaseProvider = cartPricingUseCaseProvider;
    this.merchantProvider = merchantProvider;
    this.ordersProvider = ordersProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static FavoritesViewModelFactory create(
      Provider<FavoritesSource> userSessionProvider,
      Provider<ProductFavoritesRepository> favoriteMerchantsProvider,
      Provider<MerchantFavoritesRepository> favoritesRepositoryProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<CartOperations> cartUseCaseProvider,
      Provider<CartUseCase> cartDomainUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> useCaseProvider,
      Provider<CheckAddToCombinedCartUseCase> cartPricingUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> merchantProvider, Provider<AddressUseCase> ordersProvider,
      Provider<NavigationEvents<MadeDecisionContract>> navigatorProvider) {
    return new FavoritesViewModelFactory(userSessionProvider, favoriteMerchantsProvider, favoritesRepositoryProvider, analyticsProvider, storeProvider, featureToggleProvider, cartUseCaseProvider, cartDomainUseCaseProvider, cartPanelUseCaseProvider, useCaseProvider, cartPricingUseCaseProvider, merchantProvider, ordersProvider, navigatorProvider);
  }

  /**
   * Argument order must match the FavoritesViewModel constructor exactly; several parameters share
   * neighbouring cart types, so a swap between same-typed slots would compile silently.
   */
  public static FavoritesViewModel newInstance(SavedStateHandle AssistedSavedStateHandle,
      FavoritesSource userSession, ProductFavoritesRepository favoriteMerchants,
      MerchantFavoritesRepository favoritesRepository, AnalyticsSender analytics, UserStore store,
      FeatureManager featureToggle, CartOperations cartUseCase, CartUseCase cartDomainUseCase,
      CartPanelUseCase cartPanelUseCase, CartController useCase,
      CheckAddToCombinedCartUseCase cartPricingUseCase, DeliveryFeeDialogBuilder merchant,
      AddressUseCase orders, NavigationEvents<MadeDecisionContract> navigator) {
    return new FavoritesViewModel(AssistedSavedStateHandle, userSession, favoriteMerchants, favoritesRepository, analytics, store, featureToggle, cartUseCase, cartDomainUseCase, cartPanelUseCase, useCase, cartPricingUseCase, merchant, orders, navigator);
  }

  /**
   * Calls every provider on each invocation, so unscoped providers hand each new view model fresh
   * instances while scoped ones return shared objects.
   */
  public FavoritesViewModel createViewModel(SavedStateHandle AssistedSavedStateHandle) {
    // The SavedStateHandle is passed through first and never taken from a provider, because it
    // differs per view model.
    return newInstance(AssistedSavedStateHandle, userSessionProvider.get(), favoriteMerchantsProvider.get(), favoritesRepositoryProvider.get(), analyticsProvider.get(), storeProvider.get(), featureToggleProvider.get(), cartUseCaseProvider.get(), cartDomainUseCaseProvider.get(), cartPanelUseCaseProvider.get(), useCaseProvider.get(), cartPricingUseCaseProvider.get(), merchantProvider.get(), ordersProvider.get(), navigatorProvider.get());
  }
}
