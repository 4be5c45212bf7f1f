package com.albevo.feature_merchants_map.presentation.list;

import androidx.lifecycle.SavedStateHandle;

import app.address.usecase.AddressUseCase;
import cart.CartController;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.store.UserStore;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import evvino.domain.EvviNoRepository;

/**
 * Provider holder for the list view model; field names do not match the declared types, so wire by
 * type, not by name.
 */
public final class MerchantsListViewModelCreator {
  private final javax.inject.Provider<UserStore> cartUseCase;

  private final javax.inject.Provider<FeatureManager> favoriteUseCase;

  private final javax.inject.Provider<CartUseCase> listUseCase;

  private final javax.inject.Provider<CartPanelUseCase> featureToggles;

  private final javax.inject.Provider<CartController> storeRepository;

  private final javax.inject.Provider<CheckAddToCombinedCartUseCase> stateProvider;

  private final javax.inject.Provider<DeliveryFeeDialogBuilder> merchantRepository;

  private final javax.inject.Provider<AddressUseCase> locationService;

  private final javax.inject.Provider<CartOperations> analyticsUseCase;

  private final javax.inject.Provider<EvviNoRepository> appUseCase;

  private final javax.inject.Provider<MerchantsListMapper> cartPanelUseCase;

  private final javax.inject.Provider<AnalyticsSender> analyticsTracker;

  /**
   * Twelve providers in the exact order the list view model constructor needs them.
   */
  public MerchantsListViewModelCreator(javax.inject.Provider<UserStore> cartUseCase,
      javax.inject.Provider<FeatureManager> favoriteUseCase, javax.inject.Provider<CartUseCase> listUseCase,
      javax.inject.Provider<CartPanelUseCase> featureToggles,
      javax.inject.Provider<CartController> storeRepository,
      javax.inject.Provider<CheckAddToCombinedCartUseCase> stateProvider,
      javax.inject.Provider<DeliveryFeeDialogBuilder> merchantRepository,
      javax.inject.Provider<AddressUseCase> locationService,
      javax.inject.Provider<CartOperations> analyticsUseCase,
      javax.inject.Provider<EvviNoRepository> appUseCase,
      javax.inject.Provider<MerchantsListMapper> cartPanelUseCase,
      javax.inject.Provider<AnalyticsSender> analyticsTracker) {
    this.cartUseCase = cartUseCase;
    this.favoriteUseCase = favoriteUseCase;
    this.listUseCase = listUseCase;
    this.featureToggles = featureToggles;
    this.storeRepository = storeRepository;
    this.stateProvider = stateProvider;
    this.merchantRepository = merchantRepository;
    this.locationService = locationService;
    this.analyticsUseCase = analyticsUseCase;
    this.appUseCase = appUseCase;
    this.cartPanelUseCase = cartPanelUseCase;
    this.analyticsTracker = analyticsTracker;
  }

  /**
   * Static factory used by the graph; it only forwards to the constructor.
   */
  public static MerchantsListViewModelCreator create(
      javax.inject.Provider<UserStore> cartUseCase,
      javax.inject.Provider<FeatureManager> favoriteUseCase, javax.inject.Provider<CartUseCase> listUseCase,
      javax.inject.Provider<CartPanelUseCase> featureToggles,
      javax.inject.Provider<CartController> storeRepository,
      javax.inject.Provider<CheckAddToCombinedCartUseCase> stateProvider,
      javax.inject.Provider<DeliveryFeeDialogBuilder> merchantRepository,
      javax.inject.Provider<AddressUseCase> locationService,
      javax.inject.Provider<CartOperations> analyticsUseCase,
      javax.inject.Provider<EvviNoRepository> appUseCase,
      javax.inject.Provider<MerchantsListMapper> cartPanelUseCase,
      javax.inject.Provider<AnalyticsSender> analyticsTracker) {
    return new MerchantsListViewModelCreator(cartUseCase, favoriteUseCase, listUseCase, featureToggles, storeRepository, stateProvider, merchantRepository, locationService, analyticsUseCase, appUseCase, cartPanelUseCase, analyticsTracker);
  }

  /**
   * Takes resolved dependencies and the saved state first; several parameters share the same type,
   * so keep the order.
   */
  public static MerchantsListViewModel provideViewModel(SavedStateHandle savedStateHandle,
      UserStore cartUseCase, FeatureManager favoriteUseCase, CartUseCase listUseCase,
      CartPanelUseCase featureToggles, CartController storeRepository,
      CheckAddToCombinedCartUseCase stateProvider, DeliveryFeeDialogBuilder merchantRepository,
      AddressUseCase locationService, CartOperations analyticsUseCase,
      EvviNoRepository appUseCase, MerchantsListMapper cartPanelUseCase,
      AnalyticsSender analyticsTracker) {
    // Argument order must stay in step with the list view model constructor.
    return new MerchantsListViewModel(savedStateHandle, cartUseCase, favoriteUseCase, listUseCase, featureToggles, storeRepository, stateProvider, merchantRepository, locationService, analyticsUseCase, appUseCase, cartPanelUseCase, analyticsTracker);
  }

  /**
   * Resolves every provider on each call, so each view model gets fresh lookups governed by those
   * providers' scopes.
   */
  public MerchantsListViewModel get(SavedStateHandle savedStateHandle) {
    return provideViewModel(savedStateHandle, cartUseCase.get(), favoriteUseCase.get(), listUseCase.get(), featureToggles.get(), storeRepository.get(), stateProvider.get(), merchantRepository.get(), locationService.get(), analyticsUseCase.get(), appUseCase.get(), cartPanelUseCase.get(), analyticsTracker.get());
  }
}
