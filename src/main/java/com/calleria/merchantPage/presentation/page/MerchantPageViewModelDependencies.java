/*
 * Gathers the seventeen providers that MerchantPageViewModel needs besides its SavedStateHandle
 * and builds a view model once a handle is supplied. Providers are captured at construction,
 * directly or via create, and nothing is resolved until viewModel is called. That call pulls one
 * value from every provider and passes them, with the handle first, to newViewModel, which calls
 * the view model constructor. The handle is the only argument supplied at call time.
 * MerchantPageViewModelFactory reaches this class through viewModel.
 */
package com.calleria.merchantPage.presentation.page;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.store.UserStore;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import com.albevo.feature_bundle.presentation.delegate.BundlesHorizontalViewModelDelegate;
import com.albevo.featuretoggle.FeatureManager;

import app.analytics.di.MerchantPageEventSender;

import cart.CartController;

import location.LocationRepository;

import javax.inject.Provider;

public final class MerchantPageViewModelDependencies {
  /**
   * Holds the MerchantUseCase from com.calleria.core. The next field holds a different type with
   * the same simple name from the kotlinmultiplatformsharedmodule package, so the two are told
   * apart only by package.
   */
  private final Provider<MerchantUseCase> merchantUseCase;

  /**
   * Written with its fully qualified name because the simple name MerchantUseCase is already taken
   * by the import. The same qualified name is repeated in every parameter list below.
   */
  private final Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> kmmMerchantUseCase;

  private final Provider<CartUseCase> cartUseCase;

  private final Provider<CartRepository> cartRepository;

  private final Provider<CartOperations> cartOperations;

  private final Provider<CartPanelUseCase> cartPanelUseCase;

  private final Provider<CartController> cartController;

  private final Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCase;

  private final Provider<UserStore> store;

  /**
   * Supplies a LocationRepository. The name locationProvider is kept for the matching parameter in
   * every method below.
   */
  private final Provider<LocationRepository> locationProvider;

  private final Provider<AnalyticsSender> analyticsTracker;

  private final Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilder;

  private final Provider<FeatureManager> featureToggle;

  private final Provider<BundlesHorizontalViewModelDelegate> bundlesDelegate;

  private final Provider<MerchantPageEventSender> merchantPageEventSender;

  private final Provider<MerchantFavoritesRepository> merchantFavoritesRepository;

  private final Provider<GroupOrderUseCase> groupOrderUseCase;

  /**
   * The parameter order here is repeated in create, newViewModel and viewModel and matches the
   * order newViewModel uses for the MerchantPageViewModel constructor. A new dependency has to be
   * added at the same position in all of them.
   */
  public MerchantPageViewModelDependencies(Provider<MerchantUseCase> merchantUseCase,
      Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> kmmMerchantUseCase, Provider<CartUseCase> cartUseCase,
      Provider<CartRepository> cartRepository,
      Provider<CartOperations> cartOperations, Provider<CartPanelUseCase> cartPanelUseCase,
      Provider<CartController> cartController,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCase, Provider<UserStore> store,
      Provider<LocationRepository> locationProvider, Provider<AnalyticsSender> analyticsTracker,
      Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilder, Provider<FeatureManager> featureToggle,
      Provider<BundlesHorizontalViewModelDelegate> bundlesDelegate,
      Provider<MerchantPageEventSender> merchantPageEventSender,
      Provider<MerchantFavoritesRepository> merchantFavoritesRepository,
      Provider<GroupOrderUseCase> groupOrderUseCase) {
    this.merchantUseCase = merchantUseCase;
    this.kmmMerchantUseCase = kmmMerchantUseCase;
    this.cartUseCase = cartUseCase;
    this.cartRepository = cartRepository;
    this.cartOperations = cartOperations;
    this.cartPanelUseCase = cartPanelUseCase;
    this.cartController = cartController;
    this.checkAddToCombinedCartUseCase = checkAddToCombinedCartUseCase;
    this.store = store;
    this.locationProvider = locationProvider;
    this.analyticsTracker = analyticsTracker;
    this.deliveryFeeDialogBuilder = deliveryFeeDialogBuilder;
    this.featureToggle = featureToggle;
    this.bundlesDelegate = bundlesDelegate;
    this.merchantPageEventSender = merchantPageEventSender;
    this.merchantFavoritesRepository = merchantFavoritesRepository;
    this.groupOrderUseCase = groupOrderUseCase;
  }

  /**
   * Static counterpart of the constructor that passes the seventeen providers through unchanged
   * and in the same order.
   */
  public static MerchantPageViewModelDependencies create(Provider<MerchantUseCase> merchantUseCase,
      Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> kmmMerchantUseCase, Provider<CartUseCase> cartUseCase,
      Provider<CartRepository> cartRepository,
      Provider<CartOperations> cartOperations, Provider<CartPanelUseCase> cartPanelUseCase,
      Provider<CartController> cartController,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCase, Provider<UserStore> store,
      Provider<LocationRepository> locationProvider, Provider<AnalyticsSender> analyticsTracker,
      Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilder, Provider<FeatureManager> featureToggle,
      Provider<BundlesHorizontalViewModelDelegate> bundlesDelegate,
      Provider<MerchantPageEventSender> merchantPageEventSender,
      Provider<MerchantFavoritesRepository> merchantFavoritesRepository,
      Provider<GroupOrderUseCase> groupOrderUseCase) {
    return new MerchantPageViewModelDependencies(merchantUseCase, kmmMerchantUseCase, cartUseCase, cartRepository, cartOperations, cartPanelUseCase, cartController, checkAddToCombinedCartUseCase, store, locationProvider, analyticsTracker, deliveryFeeDialogBuilder, featureToggle, bundlesDelegate, merchantPageEventSender, merchantFavoritesRepository, groupOrderUseCase);
  }

  /**
   * Builds the view model from values that are already resolved, so it can be called with
   * hand-made instances. The handle comes first, then the seventeen dependencies in field order,
   * eighteen constructor arguments in all.
   */
  public static MerchantPageViewModel newViewModel(SavedStateHandle savedStateHandle,
      MerchantUseCase merchantUseCase, com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase kmmMerchantUseCase,
      CartUseCase cartUseCase, CartRepository cartRepository,
      CartOperations cartOperations, CartPanelUseCase cartPanelUseCase,
      CartController cartController, CheckAddToCombinedCartUseCase checkAddToCombinedCartUseCase,
      UserStore store, LocationRepository locationProvider, AnalyticsSender analyticsTracker,
      DeliveryFeeDialogBuilder deliveryFeeDialogBuilder, FeatureManager featureToggle,
      BundlesHorizontalViewModelDelegate bundlesDelegate, MerchantPageEventSender merchantPageEventSender,
      MerchantFavoritesRepository merchantFavoritesRepository, GroupOrderUseCase groupOrderUseCase) {
    return new MerchantPageViewModel(savedStateHandle, merchantUseCase, kmmMerchantUseCase, cartUseCase, cartRepository, cartOperations, cartPanelUseCase, cartController, checkAddToCombinedCartUseCase, store, locationProvider, analyticsTracker, deliveryFeeDialogBuilder, featureToggle, bundlesDelegate, merchantPageEventSender, merchantFavoritesRepository, groupOrderUseCase);
  }

  /**
   * Resolves every provider once per call, in field order. Two calls with different handles give
   * two view models, and all dependencies are fetched again for each. Whether those fetched values
   * are shared between calls depends on how each provider is bound, not on this class.
   */
  public MerchantPageViewModel viewModel(SavedStateHandle savedStateHandle) {
    return newViewModel(savedStateHandle, merchantUseCase.get(), kmmMerchantUseCase.get(), cartUseCase.get(), cartRepository.get(), cartOperations.get(), cartPanelUseCase.get(), cartController.get(), checkAddToCombinedCartUseCase.get(), store.get(), locationProvider.get(), analyticsTracker.get(), deliveryFeeDialogBuilder.get(), featureToggle.get(), bundlesDelegate.get(), merchantPageEventSender.get(), merchantFavoritesRepository.get(), groupOrderUseCase.get());
  }
}
