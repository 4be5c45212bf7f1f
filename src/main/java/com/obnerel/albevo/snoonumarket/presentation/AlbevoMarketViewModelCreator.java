/*
 * Keeps twelve providers captured at construction and turns each get into a new
 * AlbevoMarketViewModel. get resolves the providers in declaration order and passes the values,
 * after the SavedStateHandle, to newInstance, which forwards all thirteen arguments to the
 * view-model constructor positionally. create mirrors the constructor, and newInstance lets a
 * caller with already resolved values skip the providers.
 */
package com.obnerel.albevo.snoonumarket.presentation;

import app.address.usecase.AddressUseCase;

import androidx.lifecycle.SavedStateHandle;

import cart.CartController;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import app.marketplace.MarketplaceRepository;

/**
 * Builds AlbevoMarketViewModel from a per-call SavedStateHandle and twelve providers. Nothing is
 * resolved until get is called.
 */
public final class AlbevoMarketViewModelCreator {
  /**
   * All twelve fields are final and set only by the constructor; none is null-checked, so a null
   * provider fails only once get calls it.
   */
  private final javax.inject.Provider<UserStore> storeProvider;

  /**
   * Filled from the component's albevoConfigProvider, which reads getFeatureRepository.
   */
  private final javax.inject.Provider<MarketplaceRepository> marketplaceRepositoryProvider;

  private final javax.inject.Provider<AnalyticsSender> analyticsProvider;

  private final javax.inject.Provider<com.albevo.featuretoggle.FeatureManager> featureToggleProvider;

  /**
   * Filled from the component's cartUseCaseProvider, which reads getCartQueryUseCase; type, not
   * name, ties each field to its source.
   */
  private final javax.inject.Provider<CartOperations> cartOperationsProvider;

  /**
   * Filled from the component's cartRepositoryProvider, which reads getCartOrderUseCase.
   */
  private final javax.inject.Provider<CartUseCase> cartUseCaseProvider;

  private final javax.inject.Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  /**
   * Filled from the component's checkoutProvider.
   */
  private final javax.inject.Provider<CartController> cartControllerProvider;

  /**
   * Filled from the component's cartQueryProvider, which reads getCartCheckoutUseCase.
   */
  private final javax.inject.Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;

  /**
   * Filled from the component's merchantProvider, which reads getMerchantCartProvider.
   */
  private final javax.inject.Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

  /**
   * Wrapped in DoubleCheck by the component, so every view model built from one component receives
   * the same navigator, even though get asks for it each time.
   */
  private final javax.inject.Provider<NavigationEvents<AlbevoMarketNavigation>> navigatorProvider;

  /**
   * Comes from AddressUseCaseFactory over the location provider; whether each get yields a new
   * AddressUseCase is decided there.
   */
  private final javax.inject.Provider<AddressUseCase> addressUseCaseProvider;

  /**
   * The parameter order is fixed. DaggerAlbevoMarketComponent passes its providers in this
   * sequence, and the component's field names differ from the names here.
   */
  public AlbevoMarketViewModelCreator(javax.inject.Provider<UserStore> storeProvider,
      javax.inject.Provider<MarketplaceRepository> marketplaceRepositoryProvider,
      javax.inject.Provider<AnalyticsSender> analyticsProvider,
      javax.inject.Provider<com.albevo.featuretoggle.FeatureManager> featureToggleProvider,
      javax.inject.Provider<CartOperations> cartOperationsProvider,
      javax.inject.Provider<CartUseCase> cartUseCaseProvider,
      javax.inject.Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      javax.inject.Provider<CartController> cartControllerProvider,
      javax.inject.Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider,
      javax.inject.Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      javax.inject.Provider<NavigationEvents<AlbevoMarketNavigation>> navigatorProvider,
      javax.inject.Provider<AddressUseCase> addressUseCaseProvider) {
    this.storeProvider = storeProvider;
    this.marketplaceRepositoryProvider = marketplaceRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.cartOperationsProvider = cartOperationsProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.cartControllerProvider = cartControllerProvider;
    this.checkAddToCombinedCartUseCaseProvider = checkAddToCombinedCartUseCaseProvider;
    this.deliveryFeeDialogBuilderProvider = deliveryFeeDialogBuilderProvider;
    this.navigatorProvider = navigatorProvider;
    this.addressUseCaseProvider = addressUseCaseProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor; the component calls this entry
   * point, so a reorder must be applied to both signatures and to that call.
   */
  public static AlbevoMarketViewModelCreator create(javax.inject.Provider<UserStore> storeProvider,
      javax.inject.Provider<MarketplaceRepository> marketplaceRepositoryProvider,
      javax.inject.Provider<AnalyticsSender> analyticsProvider,
      javax.inject.Provider<com.albevo.featuretoggle.FeatureManager> featureToggleProvider,
      javax.inject.Provider<CartOperations> cartOperationsProvider,
      javax.inject.Provider<CartUseCase> cartUseCaseProvider,
      javax.inject.Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      javax.inject.Provider<CartController> cartControllerProvider,
      javax.inject.Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider,
      javax.inject.Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      javax.inject.Provider<NavigationEvents<AlbevoMarketNavigation>> navigatorProvider,
      javax.inject.Provider<AddressUseCase> addressUseCaseProvider) {
    return new AlbevoMarketViewModelCreator(storeProvider, marketplaceRepositoryProvider, analyticsProvider, featureToggleProvider, cartOperationsProvider, cartUseCaseProvider, cartPanelUseCaseProvider, cartControllerProvider, checkAddToCombinedCartUseCaseProvider, deliveryFeeDialogBuilderProvider, navigatorProvider, addressUseCaseProvider);
  }

  /**
   * The view-model constructor receives the thirteen values positionally, so its parameter order
   * must match this list. The handle is the only argument not drawn from a provider, so it is the
   * per-view-model input.
   */
  public static AlbevoMarketViewModel newInstance(SavedStateHandle savedStateHandle, UserStore store,
      MarketplaceRepository marketplaceRepository, AnalyticsSender analytics,
      FeatureManager featureToggle, CartOperations cartOperations, CartUseCase cartUseCase,
      CartPanelUseCase cartPanelUseCase, CartController cartController,
      CheckAddToCombinedCartUseCase checkAddToCombinedCartUseCase,
      DeliveryFeeDialogBuilder deliveryFeeDialogBuilder,
      NavigationEvents<AlbevoMarketNavigation> navigator, AddressUseCase addressUseCase) {
    return new AlbevoMarketViewModel(savedStateHandle, store, marketplaceRepository, analytics, featureToggle, cartOperations, cartUseCase, cartPanelUseCase, cartController, checkAddToCombinedCartUseCase, deliveryFeeDialogBuilder, navigator, addressUseCase);
  }

  /**
   * Calls every provider exactly once, left to right. If one throws, such as a component adapter
   * whose getter returned null, no view model is built, though the earlier providers have already
   * run.
   */
  public AlbevoMarketViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, storeProvider.get(), marketplaceRepositoryProvider.get(), analyticsProvider.get(), featureToggleProvider.get(), cartOperationsProvider.get(), cartUseCaseProvider.get(), cartPanelUseCaseProvider.get(), cartControllerProvider.get(), checkAddToCombinedCartUseCaseProvider.get(), deliveryFeeDialogBuilderProvider.get(), navigatorProvider.get(), addressUseCaseProvider.get());
  }
}
