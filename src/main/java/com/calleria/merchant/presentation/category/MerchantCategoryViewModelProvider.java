/*
 * Assembles a MerchantCategoryViewModel from nineteen injected dependencies plus a
 * SavedStateHandle that only the caller can supply. The constructor and create() just store one
 * Provider per dependency. createViewModel later resolves every provider and passes the results,
 * together with the handle, to the static newInstance, which calls the view model constructor. The
 * same positional order runs through the constructor, create, newInstance and createViewModel, so
 * adding, removing or reordering a dependency means editing all four together. Several field names
 * do not match their types, so use the type, not the name, to tell what each slot carries.
 */
package com.calleria.merchant.presentation.category;

import app.address.usecase.AddressUseCase;

import androidx.lifecycle.SavedStateHandle;

import cart.CartController;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.merchant.domain.usecase.CategoriesUseCase;
import com.calleria.merchant.domain.usecase.MerchantDetailUseCase;
import com.calleria.merchant.domain.usecase.MerchantItemsUseCase;
import com.calleria.merchant.presentation.category.delegate.CategoryFastFiltersDelegate;
import com.calleria.store.UserStore;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase;

import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase;

import javax.inject.Provider;

import app.inject.session.GroceryBannersFetcher;

public final class MerchantCategoryViewModelProvider {
  private final Provider<FeatureManager> featureToggle;

  /**
   * Carries a MerchantDetailUseCase and reaches the view model as its third constructor argument,
   * after the handle and featureToggle.
   */
  private final Provider<MerchantDetailUseCase> merchantUseCase;

  private final Provider<MerchantItemsUseCase> categoryUseCase;

  /**
   * Holds a CategoriesUseCase, not a cart type. In every argument list its slot sits between
   * categoryUseCase and cartItemUseCase.
   */
  private final Provider<CategoriesUseCase> cartUseCase;

  /**
   * cartItemUseCase and cartQueryUseCase carry two distinct cart types, CartUseCase and
   * CartOperations, passed sixth and seventh.
   */
  private final Provider<CartUseCase> cartItemUseCase;

  private final Provider<CartOperations> cartQueryUseCase;

  private final Provider<CartPanelUseCase> cartPanelUseCase;

  /**
   * Supplies a CartController, passed to the view model as its ninth argument.
   */
  private final Provider<CartController> locationCheck;

  /**
   * Provides a DeliveryFeeDialogBuilder, the tenth view model argument.
   */
  private final Provider<DeliveryFeeDialogBuilder> coreMerchant;

  /**
   * Provides an AddressUseCase, the eleventh view model argument.
   */
  private final Provider<AddressUseCase> ordering;

  /**
   * This MerchantUseCase is the imported com.calleria.core type. The other type with the same
   * simple name sits in merchantCategoryUseCase.
   */
  private final Provider<MerchantUseCase> merchantLoader;

  private final Provider<UserStore> store;

  private final Provider<CategoryFastFiltersDelegate> delegate;

  /**
   * Supplies a GroceryBannersFetcher, passed fifteenth, just before the RamadanTimerUseCase.
   */
  private final Provider<GroceryBannersFetcher> timerUseCase;

  private final Provider<RamadanTimerUseCase> ramadanTimerUseCase;

  /**
   * Written fully qualified because the simple name MerchantUseCase is already bound by the
   * com.calleria.core import. The two names refer to types from different packages.
   */
  private final Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> merchantCategoryUseCase;

  /**
   * Holds a MerchantFavoriteUseCase. The next field, favorites, is a separate
   * MerchantFavoritesRepository dependency.
   */
  private final Provider<MerchantFavoriteUseCase> merchantDetailsUseCase;

  private final Provider<MerchantFavoritesRepository> favorites;

  private final Provider<AnalyticsSender> analytics;

  public MerchantCategoryViewModelProvider(Provider<FeatureManager> featureToggle,
      Provider<MerchantDetailUseCase> merchantUseCase,
      Provider<MerchantItemsUseCase> categoryUseCase,
      Provider<CategoriesUseCase> cartUseCase,
      Provider<CartUseCase> cartItemUseCase,
      Provider<CartOperations> cartQueryUseCase,
      Provider<CartPanelUseCase> cartPanelUseCase, Provider<CartController> locationCheck,
      Provider<DeliveryFeeDialogBuilder> coreMerchant, Provider<AddressUseCase> ordering,
      Provider<MerchantUseCase> merchantLoader, Provider<UserStore> store,
      Provider<CategoryFastFiltersDelegate> delegate,
      Provider<GroceryBannersFetcher> timerUseCase,
      Provider<RamadanTimerUseCase> ramadanTimerUseCase,
      Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> merchantCategoryUseCase,
      Provider<MerchantFavoriteUseCase> merchantDetailsUseCase,
      Provider<MerchantFavoritesRepository> favorites, Provider<AnalyticsSender> analytics) {
    this.featureToggle = featureToggle;
    this.merchantUseCase = merchantUseCase;
    this.categoryUseCase = categoryUseCase;
    this.cartUseCase = cartUseCase;
    this.cartItemUseCase = cartItemUseCase;
    this.cartQueryUseCase = cartQueryUseCase;
    this.cartPanelUseCase = cartPanelUseCase;
    this.locationCheck = locationCheck;
    this.coreMerchant = coreMerchant;
    this.ordering = ordering;
    this.merchantLoader = merchantLoader;
    this.store = store;
    this.delegate = delegate;
    this.timerUseCase = timerUseCase;
    this.ramadanTimerUseCase = ramadanTimerUseCase;
    this.merchantCategoryUseCase = merchantCategoryUseCase;
    this.merchantDetailsUseCase = merchantDetailsUseCase;
    this.favorites = favorites;
    this.analytics = analytics;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static MerchantCategoryViewModelProvider create(
      Provider<FeatureManager> featureToggle,
      Provider<MerchantDetailUseCase> merchantUseCase,
      Provider<MerchantItemsUseCase> categoryUseCase,
      Provider<CategoriesUseCase> cartUseCase,
      Provider<CartUseCase> cartItemUseCase,
      Provider<CartOperations> cartQueryUseCase,
      Provider<CartPanelUseCase> cartPanelUseCase, Provider<CartController> locationCheck,
      Provider<DeliveryFeeDialogBuilder> coreMerchant, Provider<AddressUseCase> ordering,
      Provider<MerchantUseCase> merchantLoader, Provider<UserStore> store,
      Provider<CategoryFastFiltersDelegate> delegate,
      Provider<GroceryBannersFetcher> timerUseCase,
      Provider<RamadanTimerUseCase> ramadanTimerUseCase,
      Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> merchantCategoryUseCase,
      Provider<MerchantFavoriteUseCase> merchantDetailsUseCase,
      Provider<MerchantFavoritesRepository> favorites, Provider<AnalyticsSender> analytics) {
    // Passes every provider straight through, in constructor parameter order.
    return new MerchantCategoryViewModelProvider(featureToggle, merchantUseCase, categoryUseCase, cartUseCase, cartItemUseCase, cartQueryUseCase, cartPanelUseCase, locationCheck, coreMerchant, ordering, merchantLoader, store, delegate, timerUseCase, ramadanTimerUseCase, merchantCategoryUseCase, merchantDetailsUseCase, favorites, analytics);
  }

  /**
   * Builds the view model from already-resolved values without any Provider. The handle comes
   * first, followed by the nineteen dependencies.
   */
  public static MerchantCategoryViewModel newInstance(SavedStateHandle stateHandle,
      FeatureManager featureToggle, MerchantDetailUseCase merchantUseCase,
      MerchantItemsUseCase categoryUseCase, CategoriesUseCase cartUseCase,
      CartUseCase cartItemUseCase, CartOperations cartQueryUseCase,
      CartPanelUseCase cartPanelUseCase, CartController locationCheck,
      DeliveryFeeDialogBuilder coreMerchant, AddressUseCase ordering,
      MerchantUseCase merchantLoader, UserStore store, CategoryFastFiltersDelegate delegate,
      GroceryBannersFetcher timerUseCase, RamadanTimerUseCase ramadanTimerUseCase,
      com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase merchantCategoryUseCase,
      MerchantFavoriteUseCase merchantDetailsUseCase, MerchantFavoritesRepository favorites,
      AnalyticsSender analytics) {
    // Parameters go to the MerchantCategoryViewModel constructor in exactly the order they were
    // received.
    return new MerchantCategoryViewModel(stateHandle, featureToggle, merchantUseCase, categoryUseCase, cartUseCase, cartItemUseCase, cartQueryUseCase, cartPanelUseCase, locationCheck, coreMerchant, ordering, merchantLoader, store, delegate, timerUseCase, ramadanTimerUseCase, merchantCategoryUseCase, merchantDetailsUseCase, favorites, analytics);
  }

  /**
   * Calls get() on all nineteen providers, left to right, at each invocation. Whether the
   * dependencies are new or shared depends on how each provider is bound, but the view model
   * itself is always a new object.
   */
  public MerchantCategoryViewModel createViewModel(SavedStateHandle stateHandle) {
    return newInstance(stateHandle, featureToggle.get(), merchantUseCase.get(), categoryUseCase.get(), cartUseCase.get(), cartItemUseCase.get(), cartQueryUseCase.get(), cartPanelUseCase.get(), locationCheck.get(), coreMerchant.get(), ordering.get(), merchantLoader.get(), store.get(), delegate.get(), timerUseCase.get(), ramadanTimerUseCase.get(), merchantCategoryUseCase.get(), merchantDetailsUseCase.get(), favorites.get(), analytics.get());
  }
}
