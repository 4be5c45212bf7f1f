/*
 * Builds GridMerchantListingViewModel instances from sixteen javax.inject providers plus the
 * SavedStateHandle of the requesting screen. The constructor or create only stores the providers.
 * createViewModel resolves every one of them at call time and passes the results, in a fixed
 * order, to the static createViewModelWithDependencies, which is the only caller of the view model
 * constructor. Apart from the providers the creator holds no state, so each call yields a separate
 * view model.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing;

import androidx.lifecycle.SavedStateHandle;

import cart.CartController;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.merchant.domain.usecase.CategoriesUseCase;
import com.calleria.merchant.presentation.category.delegate.CategoryFastFiltersDelegate;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVFavoriteMerchantsUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import merchant.listing.repository.MerchantListingCategoryDataSource;

import app.merchant.mapper.MerchantCardMapper;
import app.merchant.mapper.SubcategoryMapper;

import strings.StringProvider;

import javax.inject.Provider;

/**
 * Every field is final and set once in the constructor. GridMerchantListingViewModelFactoryImpl
 * wraps this class to expose it as a GridMerchantListingObserver.
 */
public final class GridMerchantListingViewModelCreator {
  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<MerchantListingCategoryDataSource> storeOwnerProvider;

  private final Provider<NFVFavoriteMerchantsUseCase> delegateUseCaseProvider;

  /**
   * The fast-filters delegate comes from its own provider on each createViewModel call, so its
   * lifetime follows that provider rather than this creator.
   */
  private final Provider<CategoryFastFiltersDelegate> delegateProvider;

  private final Provider<MerchantCardMapper> pricingProvider;

  private final Provider<CategoriesUseCase> merchantGroupUseCaseProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<SubcategoryMapper> merchantCoreProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<DeliveryFeeDialogBuilder> merchantUseCaseProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final Provider<CartController> sessionProvider;

  private final Provider<CartOperations> cartQueryUseCaseProvider;

  private final Provider<StringProvider> reviewProvider;

  /**
   * The type argument ties this dependency to ListingAction events, so a provider of
   * NavigationEvents for any other action type will not fit.
   */
  private final Provider<NavigationEvents<ListingAction>> navigatorProvider;

  /**
   * Stores references only, and no provider is called or checked. A null provider therefore
   * surfaces as a NullPointerException on the first createViewModel call.
   */
  public GridMerchantListingViewModelCreator(
      Provider<FeatureManager> featureToggleProvider,
      Provider<MerchantListingCategoryDataSource> storeOwnerProvider,
      Provider<NFVFavoriteMerchantsUseCase> delegateUseCaseProvider,
      Provider<CategoryFastFiltersDelegate> delegateProvider,
      Provider<MerchantCardMapper> pricingProvider,
      Provider<CategoriesUseCase> merchantGroupUseCaseProvider,
      Provider<UserStore> storeProvider,
      Provider<SubcategoryMapper> merchantCoreProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> merchantUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> sessionProvider,
      Provider<CartOperations> cartQueryUseCaseProvider,
      Provider<StringProvider> reviewProvider,
      Provider<NavigationEvents<ListingAction>> navigatorProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.storeOwnerProvider = storeOwnerProvider;
    this.delegateUseCaseProvider = delegateUseCaseProvider;
    this.delegateProvider = delegateProvider;
    this.pricingProvider = pricingProvider;
    this.merchantGroupUseCaseProvider = merchantGroupUseCaseProvider;
    this.storeProvider = storeProvider;
    this.merchantCoreProvider = merchantCoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.merchantUseCaseProvider = merchantUseCaseProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.cartQueryUseCaseProvider = cartQueryUseCaseProvider;
    this.reviewProvider = reviewProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Calls get once per provider on each call, and each provider decides whether the view model
   * receives a fresh or a shared dependency. If any get throws, the exception propagates and no
   * view model is created.
   */
  public GridMerchantListingViewModel createViewModel(SavedStateHandle stateHandle) {
    // Arguments are evaluated left to right, featureToggleProvider first and navigatorProvider
    // last. Their order must match the parameters of createViewModelWithDependencies.
    return createViewModelWithDependencies(stateHandle, featureToggleProvider.get(), storeOwnerProvider.get(), delegateUseCaseProvider.get(), delegateProvider.get(), pricingProvider.get(), merchantGroupUseCaseProvider.get(), storeProvider.get(), merchantCoreProvider.get(), analyticsProvider.get(), cartUseCaseProvider.get(), merchantUseCaseProvider.get(), cartPanelUseCaseProvider.get(), sessionProvider.get(), cartQueryUseCaseProvider.get(), reviewProvider.get(), navigatorProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor. Adding a dependency means
   * changing the field, the constructor, this method, createViewModel and
   * createViewModelWithDependencies together.
   */
  public static GridMerchantListingViewModelCreator create(
      Provider<FeatureManager> featureToggleProvider,
      Provider<MerchantListingCategoryDataSource> storeOwnerProvider,
      Provider<NFVFavoriteMerchantsUseCase> delegateUseCaseProvider,
      Provider<CategoryFastFiltersDelegate> delegateProvider,
      Provider<MerchantCardMapper> pricingProvider,
      Provider<CategoriesUseCase> merchantGroupUseCaseProvider,
      Provider<UserStore> storeProvider,
      Provider<SubcategoryMapper> merchantCoreProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> merchantUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> sessionProvider,
      Provider<CartOperations> cartQueryUseCaseProvider,
      Provider<StringProvider> reviewProvider,
      Provider<NavigationEvents<ListingAction>> navigatorProvider) {
    return new GridMerchantListingViewModelCreator(featureToggleProvider, storeOwnerProvider, delegateUseCaseProvider, delegateProvider, pricingProvider, merchantGroupUseCaseProvider, storeProvider, merchantCoreProvider, analyticsProvider, cartUseCaseProvider, merchantUseCaseProvider, cartPanelUseCaseProvider, sessionProvider, cartQueryUseCaseProvider, reviewProvider, navigatorProvider);
  }

  /**
   * Takes already resolved instances, so a caller that holds them can build the view model without
   * any provider.
   */
  public static GridMerchantListingViewModel createViewModelWithDependencies(
      SavedStateHandle stateHandle, FeatureManager featureToggle,
      MerchantListingCategoryDataSource storeOwner,
      NFVFavoriteMerchantsUseCase delegateUseCase, CategoryFastFiltersDelegate delegate,
      MerchantCardMapper pricing, CategoriesUseCase merchantGroupUseCase, UserStore store,
      SubcategoryMapper merchantCore, AnalyticsSender analytics, CartUseCase cartUseCase,
      DeliveryFeeDialogBuilder merchantUseCase, CartPanelUseCase cartPanelUseCase,
      CartController session, CartOperations cartQueryUseCase, StringProvider review,
      NavigationEvents<ListingAction> navigator) {
    // Passes every argument through unchanged and in the order received. Any null checking is left
    // to the GridMerchantListingViewModel constructor.
    return new GridMerchantListingViewModel(stateHandle, featureToggle, storeOwner, delegateUseCase, delegate, pricing, merchantGroupUseCase, store, merchantCore, analytics, cartUseCase, merchantUseCase, cartPanelUseCase, session, cartQueryUseCase, review, navigator);
  }
}
