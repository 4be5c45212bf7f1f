/*
 * Builds FavoriteProductListViewModel instances, each from its own SavedStateHandle plus fourteen
 * further dependencies. The constructor, or the static create that calls it, stores one provider
 * per dependency. createViewModel calls get() on every provider and passes the results, with the
 * handle, to newInstance, which calls the view-model constructor. Dependencies are fetched for
 * each view model when it is created, not when the factory is built. Whether two view models share
 * a dependency depends only on what each provider returns.
 */
package com.obnerel.albevo.favorites.product_list.presentation;

import androidx.lifecycle.SavedStateHandle;

import app.address.usecase.AddressUseCase;
import app.favorites.source.FavoritesSource;
import cart.CartController;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.ProductFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;
import favorites.productlist.FavoriteProductListFacade;

import javax.inject.Provider;

public final class FavoriteProductListViewModelFactory {
  /**
   * Supplies the FavoritesSource that goes to the view model right after the handle.
   */
  private final Provider<FavoritesSource> sessionProvider;

  private final Provider<ProductFavoritesRepository> favoritesRepositoryProvider;

  /**
   * Supplies the FavoriteProductListFacade, passed fourth as the facade argument.
   */
  private final Provider<FavoriteProductListFacade> pricingProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<CartOperations> cartQueryProvider;

  private final Provider<CartUseCase> addToCartUseCaseProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final Provider<CartController> productCatalogProvider;

  /**
   * Holds a CheckAddToCombinedCartUseCase, passed twelfth as the parameter named
   * removeFromCartUseCase; match values by type, not by field name.
   */
  private final Provider<CheckAddToCombinedCartUseCase> removeFromCartUseCaseProvider;

  private final Provider<DeliveryFeeDialogBuilder> merchantProvider;

  /**
   * Holds an AddressUseCase, passed fourteenth as the parameter named paging.
   */
  private final Provider<AddressUseCase> pagingProvider;

  /**
   * Must keep the type argument FavoriteProductListAction to fit the view model's last parameter.
   */
  private final Provider<NavigationEvents<FavoriteProductListAction>> navigatorProvider;

  /**
   * Only stores the providers; no get() runs here, so creating the factory triggers no dependency
   * creation and no dependency failure.
   */
  public FavoriteProductListViewModelFactory(Provider<FavoritesSource> sessionProvider,
      Provider<ProductFavoritesRepository> favoritesRepositoryProvider,
      Provider<FavoriteProductListFacade> pricingProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<CartOperations> cartQueryProvider, Provider<CartUseCase> addToCartUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> productCatalogProvider,
      Provider<CheckAddToCombinedCartUseCase> removeFromCartUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> merchantProvider,
      Provider<AddressUseCase> pagingProvider,
      Provider<NavigationEvents<FavoriteProductListAction>> navigatorProvider) {
    this.sessionProvider = sessionProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.pricingProvider = pricingProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.cartQueryProvider = cartQueryProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.productCatalogProvider = productCatalogProvider;
    this.removeFromCartUseCaseProvider = removeFromCartUseCaseProvider;
    this.merchantProvider = merchantProvider;
    this.pagingProvider = pagingProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Calls the constructor with the same fourteen providers in the same order. Nothing is checked
   * for null here, so a null provider only fails with a NullPointerException later, when
   * createViewModel calls get() on it.
   */
  public static FavoriteProductListViewModelFactory create(
      Provider<FavoritesSource> sessionProvider,
      Provider<ProductFavoritesRepository> favoritesRepositoryProvider,
      Provider<FavoriteProductListFacade> pricingProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<CartOperations> cartQueryProvider, Provider<CartUseCase> addToCartUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> productCatalogProvider,
      Provider<CheckAddToCombinedCartUseCase> removeFromCartUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> merchantProvider,
      Provider<AddressUseCase> pagingProvider,
      Provider<NavigationEvents<FavoriteProductListAction>> navigatorProvider) {
    return new FavoriteProductListViewModelFactory(sessionProvider, favoritesRepositoryProvider, pricingProvider, analyticsProvider, storeProvider, featureToggleProvider, cartQueryProvider, addToCartUseCaseProvider, cartPanelUseCaseProvider, productCatalogProvider, removeFromCartUseCaseProvider, merchantProvider, pagingProvider, navigatorProvider);
  }

  /**
   * Passes the handle first and then the dependencies in the parameter order of the
   * FavoriteProductListViewModel constructor. Callers that already hold the values can use it
   * without any providers.
   */
  public static FavoriteProductListViewModel newInstance(SavedStateHandle handle,
      FavoritesSource session, ProductFavoritesRepository favoritesRepository,
      FavoriteProductListFacade facade, AnalyticsSender analytics, UserStore store,
      FeatureManager featureToggle, CartOperations cartQuery, CartUseCase addToCartUseCase,
      CartPanelUseCase cartPanelUseCase, CartController productCatalog,
      CheckAddToCombinedCartUseCase removeFromCartUseCase, DeliveryFeeDialogBuilder merchant,
      AddressUseCase paging, NavigationEvents<FavoriteProductListAction> navigator) {
    return new FavoriteProductListViewModel(handle, session, favoritesRepository, facade, analytics, store, featureToggle, cartQuery, addToCartUseCase, cartPanelUseCase, productCatalog, removeFromCartUseCase, merchant, paging, navigator);
  }

  /**
   * Java evaluates the arguments left to right, so the fourteen get() calls run once per call in
   * field order. If any get() throws, no view model is built. Example: two calls with different
   * handles give two view models, each with the values its own round of get() calls returned.
   */
  public FavoriteProductListViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(handle, sessionProvider.get(), favoritesRepositoryProvider.get(), pricingProvider.get(), analyticsProvider.get(), storeProvider.get(), featureToggleProvider.get(), cartQueryProvider.get(), addToCartUseCaseProvider.get(), cartPanelUseCaseProvider.get(), productCatalogProvider.get(), removeFromCartUseCaseProvider.get(), merchantProvider.get(), pagingProvider.get(), navigatorProvider.get());
  }
}
