/*
 * Builds FavoriteMerchantListViewModel objects by pairing a SavedStateHandle from the caller with
 * fourteen collaborators drawn from injected providers. The static create mirrors the constructor.
 * get resolves every provider and forwards the results, with the handle first, to newInstance,
 * which calls the view model constructor positionally. Because the handle is only known at call
 * time, the class does not implement a no-argument Factory;
 * FavoriteMerchantListViewModelCreatorImpl wraps it and calls get with the handle. Whether two
 * view models share a collaborator depends entirely on what each provider returns.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation;

import androidx.lifecycle.SavedStateHandle;

import app.favorites.FavoriteMerchantStore;
import app.favorites.source.FavoritesSource;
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
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class FavoriteMerchantListViewModel_Factory {
  /**
   * Each field is a javax.inject.Provider that is resolved only inside get, so the collaborators
   * are looked up for each view model, not when this factory is built.
   */
  private final Provider<FavoritesSource> favoritesSourceProvider;

  private final Provider<MerchantFavoritesRepository> merchantFavoritesRepositoryProvider;

  private final Provider<FavoriteMerchantStore> favoriteMerchantStoreProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CartOperations> cartOperationsProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final Provider<CartController> cartControllerProvider;

  private final Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;

  private final Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

  private final Provider<AddressUseCase> addressUseCaseProvider;

  /**
   * Typed by FavoriteMerchantListNavigation, so this factory can only be given a navigation stream
   * for that event type; a mismatch fails to compile.
   */
  private final Provider<NavigationEvents<FavoriteMerchantListNavigation>> navigationEventsProvider;

  /**
   * The fourteen parameters all have distinct types, so a reordered call fails to compile. Their
   * order here is also the order in which get resolves them.
   */
  public FavoriteMerchantListViewModel_Factory(
      Provider<FavoritesSource> favoritesSourceProvider,
      Provider<MerchantFavoritesRepository> merchantFavoritesRepositoryProvider,
      Provider<FavoriteMerchantStore> favoriteMerchantStoreProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<UserStore> userStoreProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CartOperations> cartOperationsProvider, Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> cartControllerProvider,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      Provider<AddressUseCase> addressUseCaseProvider,
      Provider<NavigationEvents<FavoriteMerchantListNavigation>> navigationEventsProvider) {
    this.favoritesSourceProvider = favoritesSourceProvider;
    this.merchantFavoritesRepositoryProvider = merchantFavoritesRepositoryProvider;
    this.favoriteMerchantStoreProvider = favoriteMerchantStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.userStoreProvider = userStoreProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.cartOperationsProvider = cartOperationsProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.cartControllerProvider = cartControllerProvider;
    this.checkAddToCombinedCartUseCaseProvider = checkAddToCombinedCartUseCaseProvider;
    this.deliveryFeeDialogBuilderProvider = deliveryFeeDialogBuilderProvider;
    this.addressUseCaseProvider = addressUseCaseProvider;
    this.navigationEventsProvider = navigationEventsProvider;
  }

  /**
   * Calls get on all fourteen providers, left to right, on every invocation. If any provider
   * throws, no view model is built and the exception reaches the caller. The handle is passed
   * through unchecked, so a null handle reaches the view model constructor as is.
   */
  public FavoriteMerchantListViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, favoritesSourceProvider.get(), merchantFavoritesRepositoryProvider.get(), favoriteMerchantStoreProvider.get(), analyticsProvider.get(), userStoreProvider.get(), featureManagerProvider.get(), cartOperationsProvider.get(), cartUseCaseProvider.get(), cartPanelUseCaseProvider.get(), cartControllerProvider.get(), checkAddToCombinedCartUseCaseProvider.get(), deliveryFeeDialogBuilderProvider.get(), addressUseCaseProvider.get(), navigationEventsProvider.get());
  }

  /**
   * Static twin of the constructor with the same parameter order, which lets wiring code build the
   * factory without naming the constructor.
   */
  public static FavoriteMerchantListViewModel_Factory create(
      Provider<FavoritesSource> favoritesSourceProvider,
      Provider<MerchantFavoritesRepository> merchantFavoritesRepositoryProvider,
      Provider<FavoriteMerchantStore> favoriteMerchantStoreProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<UserStore> userStoreProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CartOperations> cartOperationsProvider, Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> cartControllerProvider,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      Provider<AddressUseCase> addressUseCaseProvider,
      Provider<NavigationEvents<FavoriteMerchantListNavigation>> navigationEventsProvider) {
    return new FavoriteMerchantListViewModel_Factory(favoritesSourceProvider, merchantFavoritesRepositoryProvider, favoriteMerchantStoreProvider, analyticsProvider, userStoreProvider, featureManagerProvider, cartOperationsProvider, cartUseCaseProvider, cartPanelUseCaseProvider, cartControllerProvider, checkAddToCombinedCartUseCaseProvider, deliveryFeeDialogBuilderProvider, addressUseCaseProvider, navigationEventsProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no providers, so callers
   * that hold concrete instances skip the provider lookups. The argument order must match the view
   * model constructor, which takes the handle first.
   */
  public static FavoriteMerchantListViewModel newInstance(SavedStateHandle savedStateHandle,
      FavoritesSource favoritesSource,
      MerchantFavoritesRepository merchantFavoritesRepository,
      FavoriteMerchantStore favoriteMerchantStore, AnalyticsSender analytics, UserStore userStore,
      FeatureManager featureManager, CartOperations cartOperations, CartUseCase cartUseCase,
      CartPanelUseCase cartPanelUseCase, CartController cartController,
      CheckAddToCombinedCartUseCase checkAddToCombinedCartUseCase,
      DeliveryFeeDialogBuilder deliveryFeeDialogBuilder, AddressUseCase addressUseCase,
      NavigationEvents<FavoriteMerchantListNavigation> navigationEvents) {
    // Every call returns a new FavoriteMerchantListViewModel. Nothing here caches the result, so
    // keeping one per screen is up to whoever holds the view model.
    return new FavoriteMerchantListViewModel(savedStateHandle, favoritesSource, merchantFavoritesRepository, favoriteMerchantStore, analytics, userStore, featureManager, cartOperations, cartUseCase, cartPanelUseCase, cartController, checkAddToCombinedCartUseCase, deliveryFeeDialogBuilder, addressUseCase, navigationEvents);
  }
}
