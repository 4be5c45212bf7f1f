/*
 * Produces CommerceMerchantPageViewModel instances for Dagger from twenty-two injected providers.
 * The static create method stores the providers in a new factory, get() resolves every provider
 * and passes the results to newInstance, and newInstance invokes the view model constructor.
 * Unlike CategoryPageViewModelFactory, get() takes no SavedStateHandle, so everything the view
 * model receives comes from the providers. No state is shared between calls beyond the final
 * provider fields.
 */
package com.calleria.merchantPage.presentation.commerce;

import com.calleria.AppConfig;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.merchantPage.presentation.commerce.view.horizontal_subcategories.OnboardingBannerPreferences;
import com.calleria.merchantPage.presentation.page.CommerceMerchantPageViewTypeMapper;
import com.calleria.merchantPage.usecase.CategoriesLoaderUseCase;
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
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase;

import app.analytics.di.MerchantPageEventSender;
import cart.CartController;
import location.LocationRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Implementing dagger.internal.Factory makes the no-argument get() the only method the graph needs
 * to call.
 */
public final class CommerceMerchantPageViewModelFactory implements Factory<CommerceMerchantPageViewModel> {
  private final Provider<CommerceMerchantPageViewTypeMapper> mapperProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  /**
   * The core MerchantUseCase, imported by simple name; its value is the third argument handed to
   * the view model.
   */
  private final Provider<MerchantUseCase> merchantUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider;

  private final Provider<CategoriesLoaderUseCase> categoriesLoaderUseCaseProvider;

  /**
   * Provider for the shared-module MerchantUseCase, a different type with the same simple name as
   * merchantUseCaseProvider's, so only the fully qualified name keeps the two apart; its value is
   * the eighth argument to newInstance.
   */
  private final Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> kmmMerchantUseCaseProvider;

  /**
   * Yields OnboardingBannerPreferences, which newInstance receives as its ninth argument under the
   * name subcategoriesMenuPreferences, so the field name, the parameter name and the type all
   * differ.
   */
  private final Provider<OnboardingBannerPreferences> horizontalSubcategoriesProvider;

  private final Provider<MerchantFavoritesRepository> merchantFavoritesRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<CartOperations> cartOperationsProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final Provider<CartController> cartControllerProvider;

  private final Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<LocationRepository> locationProvider;

  /**
   * Supplies the DeliveryFeeDialogBuilder, which newInstance takes as its nineteenth argument,
   * named merchantCore.
   */
  private final Provider<DeliveryFeeDialogBuilder> merchantCoreProvider;

  private final Provider<BundlesHorizontalViewModelDelegate> bundlesDelegateProvider;

  private final Provider<MerchantPageEventSender> merchantPageEventSenderProvider;

  /**
   * The last provider; its GroupOrderUseCase is the twenty-second and final constructor argument
   * of the view model.
   */
  private final Provider<GroupOrderUseCase> groupOrderUseCaseProvider;

  /**
   * Only assigns the twenty-two providers and calls get() on none of them, so a failing binding
   * shows up at the first get() call rather than when the factory is built.
   */
  public CommerceMerchantPageViewModelFactory(
      Provider<CommerceMerchantPageViewTypeMapper> mapperProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider,
      Provider<CategoriesLoaderUseCase> categoriesLoaderUseCaseProvider,
      Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> kmmMerchantUseCaseProvider,
      Provider<OnboardingBannerPreferences> horizontalSubcategoriesProvider,
      Provider<MerchantFavoritesRepository> merchantFavoritesRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CartOperations> cartOperationsProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> cartControllerProvider,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider,
      Provider<UserStore> storeProvider,
      Provider<LocationRepository> locationProvider,
      Provider<DeliveryFeeDialogBuilder> merchantCoreProvider,
      Provider<BundlesHorizontalViewModelDelegate> bundlesDelegateProvider,
      Provider<MerchantPageEventSender> merchantPageEventSenderProvider,
      Provider<GroupOrderUseCase> groupOrderUseCaseProvider) {
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.merchantUseCaseProvider = merchantUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.ramadanTimerUseCaseProvider = ramadanTimerUseCaseProvider;
    this.categoriesLoaderUseCaseProvider = categoriesLoaderUseCaseProvider;
    this.kmmMerchantUseCaseProvider = kmmMerchantUseCaseProvider;
    this.horizontalSubcategoriesProvider = horizontalSubcategoriesProvider;
    this.merchantFavoritesRepositoryProvider = merchantFavoritesRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.cartOperationsProvider = cartOperationsProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.cartControllerProvider = cartControllerProvider;
    this.checkAddToCombinedCartUseCaseProvider = checkAddToCombinedCartUseCaseProvider;
    this.storeProvider = storeProvider;
    this.locationProvider = locationProvider;
    this.merchantCoreProvider = merchantCoreProvider;
    this.bundlesDelegateProvider = bundlesDelegateProvider;
    this.merchantPageEventSenderProvider = merchantPageEventSenderProvider;
    this.groupOrderUseCaseProvider = groupOrderUseCaseProvider;
  }

  /**
   * Resolves each provider once per call and builds a new view model, so two calls give two
   * instances; whether they share dependencies depends on how each provider is scoped. An
   * exception from any get() propagates and stops construction.
   */
  @Override
  public CommerceMerchantPageViewModel get() {
    // Java evaluates arguments left to right, so the providers resolve in declaration order, from
    // mapperProvider to groupOrderUseCaseProvider; a provider whose get() has side effects runs in
    // that order.
    return newInstance(mapperProvider.get(), analyticsProvider.get(), merchantUseCaseProvider.get(), cartUseCaseProvider.get(), featureToggleProvider.get(), ramadanTimerUseCaseProvider.get(), categoriesLoaderUseCaseProvider.get(), kmmMerchantUseCaseProvider.get(), horizontalSubcategoriesProvider.get(), merchantFavoritesRepositoryProvider.get(), appConfigProvider.get(), cartRepositoryProvider.get(), cartOperationsProvider.get(), cartPanelUseCaseProvider.get(), cartControllerProvider.get(), checkAddToCombinedCartUseCaseProvider.get(), storeProvider.get(), locationProvider.get(), merchantCoreProvider.get(), bundlesDelegateProvider.get(), merchantPageEventSenderProvider.get(), groupOrderUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a fresh factory on every call; because the
   * providers are passed positionally, the parameter order must match the constructor's.
   */
  public static CommerceMerchantPageViewModelFactory create(
      Provider<CommerceMerchantPageViewTypeMapper> mapperProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider,
      Provider<CategoriesLoaderUseCase> categoriesLoaderUseCaseProvider,
      Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> kmmMerchantUseCaseProvider,
      Provider<OnboardingBannerPreferences> horizontalSubcategoriesProvider,
      Provider<MerchantFavoritesRepository> merchantFavoritesRepositoryProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<CartOperations> cartOperationsProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> cartControllerProvider,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider,
      Provider<UserStore> storeProvider,
      Provider<LocationRepository> locationProvider,
      Provider<DeliveryFeeDialogBuilder> merchantCoreProvider,
      Provider<BundlesHorizontalViewModelDelegate> bundlesDelegateProvider,
      Provider<MerchantPageEventSender> merchantPageEventSenderProvider,
      Provider<GroupOrderUseCase> groupOrderUseCaseProvider) {
    // Passes the providers on in the order received, without resolving any of them.
    return new CommerceMerchantPageViewModelFactory(mapperProvider, analyticsProvider, merchantUseCaseProvider, cartUseCaseProvider, featureToggleProvider, ramadanTimerUseCaseProvider, categoriesLoaderUseCaseProvider, kmmMerchantUseCaseProvider, horizontalSubcategoriesProvider, merchantFavoritesRepositoryProvider, appConfigProvider, cartRepositoryProvider, cartOperationsProvider, cartPanelUseCaseProvider, cartControllerProvider, checkAddToCombinedCartUseCaseProvider, storeProvider, locationProvider, merchantCoreProvider, bundlesDelegateProvider, merchantPageEventSenderProvider, groupOrderUseCaseProvider);
  }

  /**
   * Constructs the view model from values that are already resolved, so code holding instances
   * rather than providers can skip get(). Several parameter names differ from the field names,
   * such as ramadanTimeUseCase, subcategoriesMenuPreferences and merchantCore, but position alone
   * decides where each value lands.
   */
  public static CommerceMerchantPageViewModel newInstance(
      CommerceMerchantPageViewTypeMapper mapper, AnalyticsSender analytics,
      MerchantUseCase merchantUseCase, CartUseCase cartUseCase, FeatureManager featureToggle,
      RamadanTimerUseCase ramadanTimeUseCase, CategoriesLoaderUseCase categoriesLoaderUseCase,
      com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase kmmMerchantUseCase,
      OnboardingBannerPreferences subcategoriesMenuPreferences,
      MerchantFavoritesRepository merchantFavoritesRepository, AppConfig appConfig, CartRepository cartRepository,
      CartOperations cartOperations, CartPanelUseCase cartPanelUseCase, CartController cartController,
      CheckAddToCombinedCartUseCase checkAddToCombinedCartUseCase, UserStore store, LocationRepository location,
      DeliveryFeeDialogBuilder merchantCore,
      BundlesHorizontalViewModelDelegate bundlesHorizontalViewModelDelegate,
      MerchantPageEventSender merchantPageEventSender, GroupOrderUseCase groupOrderUseCase) {
    // Arguments go straight to the view model constructor in parameter order with no null checks,
    // so a null from any provider reaches the view model as is.
    return new CommerceMerchantPageViewModel(mapper, analytics, merchantUseCase, cartUseCase, featureToggle, ramadanTimeUseCase, categoriesLoaderUseCase, kmmMerchantUseCase, subcategoriesMenuPreferences, merchantFavoritesRepository, appConfig, cartRepository, cartOperations, cartPanelUseCase, cartController, checkAddToCombinedCartUseCase, store, location, merchantCore, bundlesHorizontalViewModelDelegate, merchantPageEventSender, groupOrderUseCase);
  }
}
