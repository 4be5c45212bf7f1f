/*
 * Builds the merchants list view model from twelve injected dependencies plus a SavedStateHandle
 * given by the caller. Providers are captured once, through create or the constructor, and are
 * left untouched until get, which resolves every one of them and passes the results with the
 * handle to provideViewModel, the only code here that calls the view model constructor.
 * MerchantsListViewModelFactory holds one of these creators and calls get from its own create, so
 * view models from that factory are always built along this path.
 */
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
 * Provider holder for the list view model.
 */
public final class MerchantsListViewModelCreator {
  private final javax.inject.Provider<UserStore> userStoreProvider;

  private final javax.inject.Provider<FeatureManager> featureManagerProvider;

  private final javax.inject.Provider<CartUseCase> cartUseCaseProvider;

  private final javax.inject.Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final javax.inject.Provider<CartController> cartControllerProvider;

  private final javax.inject.Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;

  private final javax.inject.Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

  private final javax.inject.Provider<AddressUseCase> addressUseCaseProvider;

  private final javax.inject.Provider<CartOperations> cartOperationsProvider;

  private final javax.inject.Provider<EvviNoRepository> evviNoRepositoryProvider;

  private final javax.inject.Provider<MerchantsListMapper> merchantsListMapperProvider;

  private final javax.inject.Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * Stores the twelve providers without calling any of them, so creating this object never
   * triggers a dependency lookup; lookups happen only inside get.
   */
  public MerchantsListViewModelCreator(javax.inject.Provider<UserStore> userStoreProvider,
      javax.inject.Provider<FeatureManager> featureManagerProvider, javax.inject.Provider<CartUseCase> cartUseCaseProvider,
      javax.inject.Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      javax.inject.Provider<CartController> cartControllerProvider,
      javax.inject.Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider,
      javax.inject.Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      javax.inject.Provider<AddressUseCase> addressUseCaseProvider,
      javax.inject.Provider<CartOperations> cartOperationsProvider,
      javax.inject.Provider<EvviNoRepository> evviNoRepositoryProvider,
      javax.inject.Provider<MerchantsListMapper> merchantsListMapperProvider,
      javax.inject.Provider<AnalyticsSender> analyticsSenderProvider) {
    this.userStoreProvider = userStoreProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.cartControllerProvider = cartControllerProvider;
    this.checkAddToCombinedCartUseCaseProvider = checkAddToCombinedCartUseCaseProvider;
    this.deliveryFeeDialogBuilderProvider = deliveryFeeDialogBuilderProvider;
    this.addressUseCaseProvider = addressUseCaseProvider;
    this.cartOperationsProvider = cartOperationsProvider;
    this.evviNoRepositoryProvider = evviNoRepositoryProvider;
    this.merchantsListMapperProvider = merchantsListMapperProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  /**
   * Forwards the providers unchanged to the constructor in the same order and returns a new
   * creator on every call; nothing here caches or shares the result.
   */
  public static MerchantsListViewModelCreator create(
      javax.inject.Provider<UserStore> userStoreProvider,
      javax.inject.Provider<FeatureManager> featureManagerProvider, javax.inject.Provider<CartUseCase> cartUseCaseProvider,
      javax.inject.Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      javax.inject.Provider<CartController> cartControllerProvider,
      javax.inject.Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider,
      javax.inject.Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      javax.inject.Provider<AddressUseCase> addressUseCaseProvider,
      javax.inject.Provider<CartOperations> cartOperationsProvider,
      javax.inject.Provider<EvviNoRepository> evviNoRepositoryProvider,
      javax.inject.Provider<MerchantsListMapper> merchantsListMapperProvider,
      javax.inject.Provider<AnalyticsSender> analyticsSenderProvider) {
    return new MerchantsListViewModelCreator(userStoreProvider, featureManagerProvider, cartUseCaseProvider, cartPanelUseCaseProvider, cartControllerProvider, checkAddToCombinedCartUseCaseProvider, deliveryFeeDialogBuilderProvider, addressUseCaseProvider, cartOperationsProvider, evviNoRepositoryProvider, merchantsListMapperProvider, analyticsSenderProvider);
  }

  /**
   * Accepts resolved values instead of providers, so a view model can be built from explicitly
   * chosen dependencies without get. All twelve dependency types differ from each other and from
   * SavedStateHandle, so a misordered argument is a compile error rather than a silent swap.
   */
  public static MerchantsListViewModel provideViewModel(SavedStateHandle savedStateHandle,
      UserStore userStore, FeatureManager featureManager, CartUseCase cartUseCase,
      CartPanelUseCase cartPanelUseCase, CartController cartController,
      CheckAddToCombinedCartUseCase checkAddToCombinedCartUseCase, DeliveryFeeDialogBuilder deliveryFeeDialogBuilder,
      AddressUseCase addressUseCase, CartOperations cartOperations,
      EvviNoRepository evviNoRepository, MerchantsListMapper merchantsListMapper,
      AnalyticsSender analyticsSender) {
    // Thirteen arguments in total, the handle followed by the twelve dependencies; their order
    // must match the MerchantsListViewModel constructor exactly.
    return new MerchantsListViewModel(savedStateHandle, userStore, featureManager, cartUseCase, cartPanelUseCase, cartController, checkAddToCombinedCartUseCase, deliveryFeeDialogBuilder, addressUseCase, cartOperations, evviNoRepository, merchantsListMapper, analyticsSender);
  }

  /**
   * The handle is the only per-call input; everything else comes from the providers at this
   * moment, so two calls can receive the same or different dependency objects depending on how
   * each provider is bound.
   */
  public MerchantsListViewModel get(SavedStateHandle savedStateHandle) {
    // Arguments are evaluated left to right, so the user store provider is queried first and the
    // analytics sender provider last; an exception from any provider stops the remaining lookups
    // and no view model is returned.
    return provideViewModel(savedStateHandle, userStoreProvider.get(), featureManagerProvider.get(), cartUseCaseProvider.get(), cartPanelUseCaseProvider.get(), cartControllerProvider.get(), checkAddToCombinedCartUseCaseProvider.get(), deliveryFeeDialogBuilderProvider.get(), addressUseCaseProvider.get(), cartOperationsProvider.get(), evviNoRepositoryProvider.get(), merchantsListMapperProvider.get(), analyticsSenderProvider.get());
  }
}
