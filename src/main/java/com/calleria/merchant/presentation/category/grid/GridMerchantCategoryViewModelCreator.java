/*
 * Builds GridMerchantCategoryViewModelV2 instances from twenty javax.inject providers plus a
 * SavedStateHandle supplied on each call. The constructor or create only stores the providers.
 * createViewModel resolves all of them at call time and forwards the results with the handle to
 * the static createViewModelWithDependencies, which is the one place that calls the view model
 * constructor. Because nothing is resolved up front, each request sees whatever the providers
 * yield at that moment. Apart from the providers the creator keeps no state, so it can be called
 * any number of times.
 */
package com.calleria.merchant.presentation.category.grid;

import androidx.lifecycle.SavedStateHandle;

import cart.CartController;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.merchant.domain.usecase.CategoriesUseCase;
import com.calleria.merchant.domain.usecase.MerchantGroupLoaderUseCase;
import com.calleria.merchant.presentation.category.delegate.CategoryFastFiltersDelegate;
import com.calleria.store.UserStore;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVFavoriteMerchantsUseCase;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase;

import app.address.usecase.AddressUseCase;
import app.inject.session.GroceryBannersFetcher;
import app.merchant.mapper.MerchantCardMapper;
import app.merchant.mapper.SubcategoryMapper;

import strings.StringProvider;

import javax.inject.Provider;

/**
 * Every field is final and assigned once in the constructor.
 * GridMerchantCategoryViewModelFactoryImpl wraps this class to expose it as a
 * GridCategoryViewModelBinding.
 */
public final class GridMerchantCategoryViewModelCreator {
  /**
   * Each field below holds a source rather than a value. get is called on it only inside
   * createViewModel, never in the constructor.
   */
  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<CategoriesUseCase> merchantGroupUseCaseProvider;

  private final Provider<NFVFavoriteMerchantsUseCase> nfvCategoryUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<CartOperations> cartQueryUseCaseProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final Provider<CartController> sessionProvider;

  private final Provider<DeliveryFeeDialogBuilder> merchantCoreProvider;

  private final Provider<AddressUseCase> locationProvider;

  private final Provider<MerchantUseCase> merchantUseCaseProvider;

  private final Provider<UserStore> storeProvider;

  /**
   * The fast-filters delegate is fetched from its own provider on each createViewModel call, so
   * its lifetime follows that provider rather than this creator.
   */
  private final Provider<CategoryFastFiltersDelegate> delegateProvider;

  private final Provider<GroceryBannersFetcher> couponProvider;

  private final Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider;

  private final Provider<NFVCategoryPageUseCase> nfvDomainUseCaseProvider;

  private final Provider<MerchantCardMapper> pricingProvider;

  private final Provider<SubcategoryMapper> pricingCartProvider;

  private final Provider<StringProvider> reviewProvider;

  private final Provider<MerchantGroupLoaderUseCase> merchantGroupLoaderUseCaseProvider;

  private final Provider<MerchantFavoriteUseCase> merchantDomainUseCaseProvider;

  /**
   * Only stores the references, with no resolving or validation. A null provider goes unnoticed
   * here and throws NullPointerException when createViewModel calls get on it.
   */
  public GridMerchantCategoryViewModelCreator(
      Provider<FeatureManager> featureToggleProvider,
      Provider<CategoriesUseCase> merchantGroupUseCaseProvider,
      Provider<NFVFavoriteMerchantsUseCase> nfvCategoryUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartOperations> cartQueryUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> sessionProvider,
      Provider<DeliveryFeeDialogBuilder> merchantCoreProvider,
      Provider<AddressUseCase> locationProvider,
      Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<UserStore> storeProvider,
      Provider<CategoryFastFiltersDelegate> delegateProvider,
      Provider<GroceryBannersFetcher> couponProvider,
      Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider,
      Provider<NFVCategoryPageUseCase> nfvDomainUseCaseProvider,
      Provider<MerchantCardMapper> pricingProvider,
      Provider<SubcategoryMapper> pricingCartProvider,
      Provider<StringProvider> reviewProvider,
      Provider<MerchantGroupLoaderUseCase> merchantGroupLoaderUseCaseProvider,
      Provider<MerchantFavoriteUseCase> merchantDomainUseCaseProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.merchantGroupUseCaseProvider = merchantGroupUseCaseProvider;
    this.nfvCategoryUseCaseProvider = nfvCategoryUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartQueryUseCaseProvider = cartQueryUseCaseProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.merchantCoreProvider = merchantCoreProvider;
    this.locationProvider = locationProvider;
    this.merchantUseCaseProvider = merchantUseCaseProvider;
    this.storeProvider = storeProvider;
    this.delegateProvider = delegateProvider;
    this.couponProvider = couponProvider;
    this.ramadanTimerUseCaseProvider = ramadanTimerUseCaseProvider;
    this.nfvDomainUseCaseProvider = nfvDomainUseCaseProvider;
    this.pricingProvider = pricingProvider;
    this.pricingCartProvider = pricingCartProvider;
    this.reviewProvider = reviewProvider;
    this.merchantGroupLoaderUseCaseProvider = merchantGroupLoaderUseCaseProvider;
    this.merchantDomainUseCaseProvider = merchantDomainUseCaseProvider;
  }

  /**
   * Calls get once on every provider per call and hands the results over together with
   * stateHandle. Each provider, not this method, decides whether two view models share an
   * instance. If any get throws, the exception propagates and no view model is built.
   */
  public GridMerchantCategoryViewModelV2 createViewModel(SavedStateHandle stateHandle) {
    // Java evaluates the arguments left to right, so featureToggleProvider is resolved first and
    // merchantDomainUseCaseProvider last. Their order must stay aligned with the parameters of
    // createViewModelWithDependencies.
    return createViewModelWithDependencies(stateHandle, featureToggleProvider.get(), merchantGroupUseCaseProvider.get(), nfvCategoryUseCaseProvider.get(), cartUseCaseProvider.get(), cartQueryUseCaseProvider.get(), cartPanelUseCaseProvider.get(), sessionProvider.get(), merchantCoreProvider.get(), locationProvider.get(), merchantUseCaseProvider.get(), storeProvider.get(), delegateProvider.get(), couponProvider.get(), ramadanTimerUseCaseProvider.get(), nfvDomainUseCaseProvider.get(), pricingProvider.get(), pricingCartProvider.get(), reviewProvider.get(), merchantGroupLoaderUseCaseProvider.get(), merchantDomainUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order. A new dependency has to be
   * added in the fields, the constructor, this method, createViewModel and
   * createViewModelWithDependencies, in the matching position in each.
   */
  public static GridMerchantCategoryViewModelCreator create(
      Provider<FeatureManager> featureToggleProvider,
      Provider<CategoriesUseCase> merchantGroupUseCaseProvider,
      Provider<NFVFavoriteMerchantsUseCase> nfvCategoryUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartOperations> cartQueryUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> sessionProvider,
      Provider<DeliveryFeeDialogBuilder> merchantCoreProvider,
      Provider<AddressUseCase> locationProvider,
      Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<UserStore> storeProvider,
      Provider<CategoryFastFiltersDelegate> delegateProvider,
      Provider<GroceryBannersFetcher> couponProvider,
      Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider,
      Provider<NFVCategoryPageUseCase> nfvDomainUseCaseProvider,
      Provider<MerchantCardMapper> pricingProvider,
      Provider<SubcategoryMapper> pricingCartProvider,
      Provider<StringProvider> reviewProvider,
      Provider<MerchantGroupLoaderUseCase> merchantGroupLoaderUseCaseProvider,
      Provider<MerchantFavoriteUseCase> merchantDomainUseCaseProvider) {
    return new GridMerchantCategoryViewModelCreator(featureToggleProvider, merchantGroupUseCaseProvider, nfvCategoryUseCaseProvider, cartUseCaseProvider, cartQueryUseCaseProvider, cartPanelUseCaseProvider, sessionProvider, merchantCoreProvider, locationProvider, merchantUseCaseProvider, storeProvider, delegateProvider, couponProvider, ramadanTimerUseCaseProvider, nfvDomainUseCaseProvider, pricingProvider, pricingCartProvider, reviewProvider, merchantGroupLoaderUseCaseProvider, merchantDomainUseCaseProvider);
  }

  /**
   * Takes already resolved instances, so a caller that holds them can build the view model without
   * any provider. createViewModel also ends up here.
   */
  public static GridMerchantCategoryViewModelV2 createViewModelWithDependencies(
      SavedStateHandle stateHandle, FeatureManager featureToggle,
      CategoriesUseCase merchantGroupUseCase, NFVFavoriteMerchantsUseCase nfvCategoryUseCase,
      CartUseCase cartUseCase, CartOperations cartQueryUseCase, CartPanelUseCase cartPanelUseCase,
      CartController session, DeliveryFeeDialogBuilder merchantCore, AddressUseCase location,
      MerchantUseCase merchantUseCase, UserStore store, CategoryFastFiltersDelegate delegate,
      GroceryBannersFetcher coupon, RamadanTimerUseCase ramadanTimerUseCase,
      NFVCategoryPageUseCase nfvDomainUseCase, MerchantCardMapper pricing,
      SubcategoryMapper pricingCart, StringProvider review,
      MerchantGroupLoaderUseCase merchantGroupLoaderUseCase,
      MerchantFavoriteUseCase merchantDomainUseCase) {
    // Passes every argument through unchanged and in the order received. Any handling of null is
    // left to the GridMerchantCategoryViewModelV2 constructor.
    return new GridMerchantCategoryViewModelV2(stateHandle, featureToggle, merchantGroupUseCase, nfvCategoryUseCase, cartUseCase, cartQueryUseCase, cartPanelUseCase, session, merchantCore, location, merchantUseCase, store, delegate, coupon, ramadanTimerUseCase, nfvDomainUseCase, pricing, pricingCart, review, merchantGroupLoaderUseCase, merchantDomainUseCase);
  }
}
