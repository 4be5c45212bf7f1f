package com.calleria.merchant.presentation.category;

import app.address.usecase.AddressUseCase;

import androidx.lifecycle.O_2;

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
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase;

import ji.a_2;

import app.inject.session.GroceryBannersFetcher;

/**
 * Each field name differs from the type it holds (for example locationCheck holds a
 * CartController); go by the type when wiring.
 */
public final class MerchantCategoryViewModelProvider {
  private final a_2<FeatureManager> featureToggle;

  private final a_2<MerchantDetailUseCase> merchantUseCase;

  private final a_2<MerchantItemsUseCase> categoryUseCase;

  private final a_2<CategoriesUseCase> cartUseCase;

  private final a_2<CartUseCase> cartItemUseCase;

  private final a_2<CartOperations> cartQueryUseCase;

  private final a_2<CartPanelUseCase> cartPanelUseCase;

  private final a_2<CartController> locationCheck;

  private final a_2<DeliveryFeeDialogBuilder> coreMerchant;

  private final a_2<AddressUseCase> ordering;

  private final a_2<MerchantUseCase> merchantLoader;

  private final a_2<UserStore> store;

  private final a_2<CategoryFastFiltersDelegate> delegate;

  private final a_2<GroceryBannersFetcher> timerUseCase;

  private final a_2<RamadanTimerUseCase> ramadanTimerUseCase;

  private final a_2<MerchantUseCase2> merchantCategoryUseCase;

  private final a_2<MerchantFavoriteUseCase> merchantDetailsUseCase;

  private final a_2<MerchantFavoritesRepository> favorites;

  private final a_2<AnalyticsSender> analytics;

  /**
   * Nineteen providers in fixed order; create, newInstance and the view model constructor must
   * keep the same order or same-typed arguments could swap silently.
   */
  public MerchantCategoryViewModelProvider(a_2<FeatureManager> featureToggle,
      a_2<MerchantDetailUseCase> merchantUseCase,
      a_2<MerchantItemsUseCase> categoryUseCase,
      a_2<CategoriesUseCase> cartUseCase,
      a_2<CartUseCase> cartItemUseCase,
      a_2<CartOperations> cartQueryUseCase,
      a_2<CartPanelUseCase> cartPanelUseCase, a_2<CartController> locationCheck,
      a_2<DeliveryFeeDialogBuilder> coreMerchant, a_2<AddressUseCase> ordering,
      a_2<MerchantUseCase> merchantLoader, a_2<UserStore> store,
      a_2<CategoryFastFiltersDelegate> delegate,
      a_2<GroceryBannersFetcher> timerUseCase,
      a_2<RamadanTimerUseCase> ramadanTimerUseCase,
      a_2<MerchantUseCase2> merchantCategoryUseCase,
      a_2<MerchantFavoriteUseCase> merchantDetailsUseCase,
      a_2<MerchantFavoritesRepository> favorites, a_2<AnalyticsSender> analytics) {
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

  public static MerchantCategoryViewModelProvider create(
      a_2<FeatureManager> featureToggle,
      a_2<MerchantDetailUseCase> merchantUseCase,
      a_2<MerchantItemsUseCase> categoryUseCase,
      a_2<CategoriesUseCase> cartUseCase,
      a_2<CartUseCase> cartItemUseCase,
      a_2<CartOperations> cartQueryUseCase,
      a_2<CartPanelUseCase> cartPanelUseCase, a_2<CartController> locationCheck,
      a_2<DeliveryFeeDialogBuilder> coreMerchant, a_2<AddressUseCase> ordering,
      a_2<MerchantUseCase> merchantLoader, a_2<UserStore> store,
      a_2<CategoryFastFiltersDelegate> delegate,
      a_2<GroceryBannersFetcher> timerUseCase,
      a_2<RamadanTimerUseCase> ramadanTimerUseCase,
      a_2<MerchantUseCase2> merchantCategoryUseCase,
      a_2<MerchantFavoriteUseCase> merchantDetailsUseCase,
      a_2<MerchantFavoritesRepository> favorites, a_2<AnalyticsSender> analytics) {
    // Passes the providers straight through in constructor order; adding a dependency means
    // updating this call, the constructor and newInstance together.
    return new MerchantCategoryViewModelProvider(featureToggle, merchantUseCase, categoryUseCase, cartUseCase, cartItemUseCase, cartQueryUseCase, cartPanelUseCase, locationCheck, coreMerchant, ordering, merchantLoader, store, delegate, timerUseCase, ramadanTimerUseCase, merchantCategoryUseCase, merchantDetailsUseCase, favorites, analytics);
  }

  /**
   * The state handle comes first and is supplied per call, while the other nineteen arguments come
   * from providers.
   */
  public static MerchantCategoryViewModel newInstance(O_2 stateHandle,
      FeatureManager featureToggle, MerchantDetailUseCase merchantUseCase,
      MerchantItemsUseCase categoryUseCase, CategoriesUseCase cartUseCase,
      CartUseCase cartItemUseCase, CartOperations cartQueryUseCase,
      CartPanelUseCase cartPanelUseCase, CartController locationCheck,
      DeliveryFeeDialogBuilder coreMerchant, AddressUseCase ordering,
      MerchantUseCase merchantLoader, UserStore store, CategoryFastFiltersDelegate delegate,
      GroceryBannersFetcher timerUseCase, RamadanTimerUseCase ramadanTimerUseCase,
      MerchantUseCase2 merchantCategoryUseCase,
      MerchantFavoriteUseCase merchantDetailsUseCase, MerchantFavoritesRepository favorites,
      AnalyticsSender analytics) {
    // Order must match the MerchantCategoryViewModel constructor exactly; two arguments of the
    // same type in swapped places would still compile.
    return new MerchantCategoryViewModel(stateHandle, featureToggle, merchantUseCase, categoryUseCase, cartUseCase, cartItemUseCase, cartQueryUseCase, cartPanelUseCase, locationCheck, coreMerchant, ordering, merchantLoader, store, delegate, timerUseCase, ramadanTimerUseCase, merchantCategoryUseCase, merchantDetailsUseCase, favorites, analytics);
  }

  /**
   * Each call resolves every provider again, so unscoped dependencies are created fresh for each
   * view model while scoped ones are shared.
   */
  public MerchantCategoryViewModel createViewModel(O_2 stateHandle) {
    // Providers are resolved left to right in declaration order, so any side effects during
    // creation happen in this order.
    return newInstance(stateHandle, featureToggle.get(), merchantUseCase.get(), categoryUseCase.get(), cartUseCase.get(), cartItemUseCase.get(), cartQueryUseCase.get(), cartPanelUseCase.get(), locationCheck.get(), coreMerchant.get(), ordering.get(), merchantLoader.get(), store.get(), delegate.get(), timerUseCase.get(), ramadanTimerUseCase.get(), merchantCategoryUseCase.get(), merchantDetailsUseCase.get(), favorites.get(), analytics.get());
  }
}
