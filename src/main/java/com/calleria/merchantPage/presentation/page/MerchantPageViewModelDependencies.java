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

/**
 * Holds one Provider per view model dependency so each view model gets freshly resolved instances
 * at creation time, not at graph construction.
 */
public final class MerchantPageViewModelDependencies {
  private final Provider<MerchantUseCase> merchantUseCase;

  private final Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> kmmMerchantUseCase;

  private final Provider<CartUseCase> cartUseCase;

  /**
   * Field names do not match their types here and below; the type decides what is injected, so
   * rely on the type.
   */
  private final Provider<CartRepository> cartItemsUseCase;

  private final Provider<CartOperations> cartCheckoutUseCase;

  private final Provider<CartPanelUseCase> cartPanelUseCase;

  private final Provider<CartController> cartRepository;

  private final Provider<CheckAddToCombinedCartUseCase> cartFeatureUseCase;

  private final Provider<UserStore> store;

  private final Provider<LocationRepository> locationProvider;

  private final Provider<AnalyticsSender> analyticsTracker;

  private final Provider<DeliveryFeeDialogBuilder> merchantRepository;

  private final Provider<FeatureManager> featureToggle;

  private final Provider<BundlesHorizontalViewModelDelegate> bundlesDelegate;

  private final Provider<MerchantPageEventSender> pagingDelegate;

  private final Provider<MerchantFavoritesRepository> favoritesUseCase;

  private final Provider<GroupOrderUseCase> groupOrderUseCase;

  /**
   * Argument order must match the field order exactly; several adjacent parameters share no type,
   * but a swap of two same-typed providers would compile silently.
   */
  public MerchantPageViewModelDependencies(Provider<MerchantUseCase> merchantUseCase,
      Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> kmmMerchantUseCase, Provider<CartUseCase> cartUseCase,
      Provider<CartRepository> cartItemsUseCase,
      Provider<CartOperations> cartCheckoutUseCase, Provider<CartPanelUseCase> cartPanelUseCase,
      Provider<CartController> cartRepository,
      Provider<CheckAddToCombinedCartUseCase> cartFeatureUseCase, Provider<UserStore> store,
      Provider<LocationRepository> locationProvider, Provider<AnalyticsSender> analyticsTracker,
      Provider<DeliveryFeeDialogBuilder> merchantRepository, Provider<FeatureManager> featureToggle,
      Provider<BundlesHorizontalViewModelDelegate> bundlesDelegate,
      Provider<MerchantPageEventSender> pagingDelegate,
      Provider<MerchantFavoritesRepository> favoritesUseCase,
      Provider<GroupOrderUseCase> groupOrderUseCase) {
    this.merchantUseCase = merchantUseCase;
    this.kmmMerchantUseCase = kmmMerchantUseCase;
    this.cartUseCase = cartUseCase;
    this.cartItemsUseCase = cartItemsUseCase;
    this.cartCheckoutUseCase = cartCheckoutUseCase;
    this.cartPanelUseCase = cartPanelUseCase;
    this.cartRepository = cartRepository;
    this.cartFeatureUseCase = cartFeatureUseCase;
    this.store = store;
    this.locationProvider = locationProvider;
    this.analyticsTracker = analyticsTracker;
    this.merchantRepository = merchantRepository;
    this.featureToggle = featureToggle;
    this.bundlesDelegate = bundlesDelegate;
    this.pagingDelegate = pagingDelegate;
    this.favoritesUseCase = favoritesUseCase;
    this.groupOrderUseCase = groupOrderUseCase;
  }

  /**
   * Static entry point the component uses; it only forwards to the constructor.
   */
  public static MerchantPageViewModelDependencies create(Provider<MerchantUseCase> merchantUseCase,
      Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> kmmMerchantUseCase, Provider<CartUseCase> cartUseCase,
      Provider<CartRepository> cartItemsUseCase,
      Provider<CartOperations> cartCheckoutUseCase, Provider<CartPanelUseCase> cartPanelUseCase,
      Provider<CartController> cartRepository,
      Provider<CheckAddToCombinedCartUseCase> cartFeatureUseCase, Provider<UserStore> store,
      Provider<LocationRepository> locationProvider, Provider<AnalyticsSender> analyticsTracker,
      Provider<DeliveryFeeDialogBuilder> merchantRepository, Provider<FeatureManager> featureToggle,
      Provider<BundlesHorizontalViewModelDelegate> bundlesDelegate,
      Provider<MerchantPageEventSender> pagingDelegate,
      Provider<MerchantFavoritesRepository> favoritesUseCase,
      Provider<GroupOrderUseCase> groupOrderUseCase) {
    return new MerchantPageViewModelDependencies(merchantUseCase, kmmMerchantUseCase, cartUseCase, cartItemsUseCase, cartCheckoutUseCase, cartPanelUseCase, cartRepository, cartFeatureUseCase, store, locationProvider, analyticsTracker, merchantRepository, featureToggle, bundlesDelegate, pagingDelegate, favoritesUseCase, groupOrderUseCase);
  }

  /**
   * Positional order of these arguments must match the MerchantPageViewModel constructor, with
   * SavedStateHandle always first.
   */
  public static MerchantPageViewModel newViewModel(SavedStateHandle savedStateHandle,
      MerchantUseCase merchantUseCase, com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase kmmMerchantUseCase,
      CartUseCase cartUseCase, CartRepository cartItemsUseCase,
      CartOperations cartCheckoutUseCase, CartPanelUseCase cartPanelUseCase,
      CartController cartRepository, CheckAddToCombinedCartUseCase cartFeatureUseCase,
      UserStore store, LocationRepository locationProvider, AnalyticsSender analyticsTracker,
      DeliveryFeeDialogBuilder merchantRepository, FeatureManager featureToggle,
      BundlesHorizontalViewModelDelegate bundlesDelegate, MerchantPageEventSender pagingDelegate,
      MerchantFavoritesRepository favoritesUseCase, GroupOrderUseCase groupOrderUseCase) {
    return new MerchantPageViewModel(savedStateHandle, merchantUseCase, kmmMerchantUseCase, cartUseCase, cartItemsUseCase, cartCheckoutUseCase, cartPanelUseCase, cartRepository, cartFeatureUseCase, store, locationProvider, analyticsTracker, merchantRepository, featureToggle, bundlesDelegate, pagingDelegate, favoritesUseCase, groupOrderUseCase);
  }

  /**
   * Every Provider.get() runs on each call, so two view models built from the same holder may
   * share or not share instances depending on each binding's scope.
   */
  public MerchantPageViewModel viewModel(SavedStateHandle savedStateHandle) {
    // Providers are resolved left to right in declaration order, so any side effects of a binding
    // run in that order.
    return newViewModel(savedStateHandle, merchantUseCase.get(), kmmMerchantUseCase.get(), cartUseCase.get(), cartItemsUseCase.get(), cartCheckoutUseCase.get(), cartPanelUseCase.get(), cartRepository.get(), cartFeatureUseCase.get(), store.get(), locationProvider.get(), analyticsTracker.get(), merchantRepository.get(), featureToggle.get(), bundlesDelegate.get(), pagingDelegate.get(), favoritesUseCase.get(), groupOrderUseCase.get());
  }
}
