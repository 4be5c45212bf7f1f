/*
 * Builds a HomepageViewModel from nineteen dependencies, each held as a provider and resolved only
 * when get is called. The constructor and create just store the providers. get resolves every
 * provider in turn and hands the values to newInstance, which calls the view model constructor, so
 * both the provider route and the plain-value route build the view model the same way. No instance
 * is cached here: every get call produces a new view model and asks each provider again. Any
 * sharing of collaborators between view models therefore depends on what those providers return.
 */
package com.calleria.forefront.homepage.presentation;

import app.address.usecase.AddressUseCase;
import cart.CartController;
import com.calleria.DarkModeUtil;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.forefront.homepage.data.HomepageDataHolder;
import com.calleria.forefront.homepage.presentation.delegate.FastFiltersCategoryPageDelegate;
import com.calleria.merchant.domain.usecase.CategoriesUseCase;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase;
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class HomepageViewModel_Factory implements Factory<HomepageViewModel> {
  /**
   * Field names match the newInstance parameter names rather than the types they hold. For
   * example, cartService holds CartOperations, dataSource holds CartController, merchantCore holds
   * DeliveryFeeDialogBuilder, navigationHelper holds AddressUseCase and merchantDomainUseCase
   * holds CategoriesUseCase.
   */
  private final Provider<CartUseCase> cartUseCase;

  private final Provider<CartOperations> cartService;

  private final Provider<CartPanelUseCase> cartPanelUseCase;

  private final Provider<CartController> dataSource;

  /**
   * If two view models must see the same HomepageDataHolder, this provider has to return a shared
   * instance, because this factory keeps no instance of its own.
   */
  private final Provider<HomepageDataHolder> homepageDataHolder;

  private final Provider<MerchantUseCase> merchantUseCase;

  private final Provider<DeliveryFeeDialogBuilder> merchantCore;

  private final Provider<FeatureManager> featureToggles;

  private final Provider<UserStore> store;

  private final Provider<AnalyticsSender> analytics;

  private final Provider<CategoriesUseCase> merchantDomainUseCase;

  private final Provider<AddressUseCase> navigationHelper;

  private final Provider<GeofencingUseCase> geofencingUseCase;

  private final Provider<RamadanTimerUseCase> ramadanTimerUseCase;

  /**
   * kmpMerchantUseCase holds a MerchantFavoriteUseCase, while favoritesUseCase holds a
   * MerchantFavoritesRepository. Check the type, not the name, when editing the argument lists
   * around them.
   */
  private final Provider<MerchantFavoriteUseCase> kmpMerchantUseCase;

  private final Provider<MerchantFavoritesRepository> favoritesUseCase;

  private final Provider<FastFiltersCategoryPageDelegate> fastFiltersDelegate;

  private final Provider<DarkModeUtil> darkModeUtil;

  /**
   * The HomepageAction type argument ties this factory to that action type. Changing it means
   * changing this field, both constructor-style parameter lists and newInstance together.
   */
  private final Provider<NavigationEvents<HomepageAction>> navigator;

  /**
   * Only stores the providers and calls none of them, so building the factory has no side effects
   * from its dependencies.
   */
  public HomepageViewModel_Factory(Provider<CartUseCase> cartUseCase,
      Provider<CartOperations> cartService, Provider<CartPanelUseCase> cartPanelUseCase,
      Provider<CartController> dataSource, Provider<HomepageDataHolder> homepageDataHolder,
      Provider<MerchantUseCase> merchantUseCase,
      Provider<DeliveryFeeDialogBuilder> merchantCore,
      Provider<FeatureManager> featureToggles, Provider<UserStore> store,
      Provider<AnalyticsSender> analytics, Provider<CategoriesUseCase> merchantDomainUseCase,
      Provider<AddressUseCase> navigationHelper, Provider<GeofencingUseCase> geofencingUseCase,
      Provider<RamadanTimerUseCase> ramadanTimerUseCase,
      Provider<MerchantFavoriteUseCase> kmpMerchantUseCase,
      Provider<MerchantFavoritesRepository> favoritesUseCase,
      Provider<FastFiltersCategoryPageDelegate> fastFiltersDelegate,
      Provider<DarkModeUtil> darkModeUtil, Provider<NavigationEvents<HomepageAction>> navigator) {
    this.cartUseCase = cartUseCase;
    this.cartService = cartService;
    this.cartPanelUseCase = cartPanelUseCase;
    this.dataSource = dataSource;
    this.homepageDataHolder = homepageDataHolder;
    this.merchantUseCase = merchantUseCase;
    this.merchantCore = merchantCore;
    this.featureToggles = featureToggles;
    this.store = store;
    this.analytics = analytics;
    this.merchantDomainUseCase = merchantDomainUseCase;
    this.navigationHelper = navigationHelper;
    this.geofencingUseCase = geofencingUseCase;
    this.ramadanTimerUseCase = ramadanTimerUseCase;
    this.kmpMerchantUseCase = kmpMerchantUseCase;
    this.favoritesUseCase = favoritesUseCase;
    this.fastFiltersDelegate = fastFiltersDelegate;
    this.darkModeUtil = darkModeUtil;
    this.navigator = navigator;
  }

  @Override
  public HomepageViewModel get() {
    // Java evaluates arguments left to right, so providers with side effects run in field order,
    // starting with cartUseCase and ending with navigator. The nineteen values must line up
    // position by position with newInstance. Since every parameter has a distinct declared type, a
    // swapped pair will normally fail to compile instead of passing silently.
    return newInstance(cartUseCase.get(), cartService.get(), cartPanelUseCase.get(), dataSource.get(), homepageDataHolder.get(), merchantUseCase.get(), merchantCore.get(), featureToggles.get(), store.get(), analytics.get(), merchantDomainUseCase.get(), navigationHelper.get(), geofencingUseCase.get(), ramadanTimerUseCase.get(), kmpMerchantUseCase.get(), favoritesUseCase.get(), fastFiltersDelegate.get(), darkModeUtil.get(), navigator.get());
  }

  /**
   * Static counterpart of the constructor. It resolves nothing, so it can be called before any
   * provider is ready to hand out values.
   */
  public static HomepageViewModel_Factory create(Provider<CartUseCase> cartUseCase,
      Provider<CartOperations> cartService, Provider<CartPanelUseCase> cartPanelUseCase,
      Provider<CartController> dataSource, Provider<HomepageDataHolder> homepageDataHolder,
      Provider<MerchantUseCase> merchantUseCase,
      Provider<DeliveryFeeDialogBuilder> merchantCore,
      Provider<FeatureManager> featureToggles, Provider<UserStore> store,
      Provider<AnalyticsSender> analytics, Provider<CategoriesUseCase> merchantDomainUseCase,
      Provider<AddressUseCase> navigationHelper, Provider<GeofencingUseCase> geofencingUseCase,
      Provider<RamadanTimerUseCase> ramadanTimerUseCase,
      Provider<MerchantFavoriteUseCase> kmpMerchantUseCase,
      Provider<MerchantFavoritesRepository> favoritesUseCase,
      Provider<FastFiltersCategoryPageDelegate> fastFiltersDelegate,
      Provider<DarkModeUtil> darkModeUtil, Provider<NavigationEvents<HomepageAction>> navigator) {
    return new HomepageViewModel_Factory(cartUseCase, cartService, cartPanelUseCase, dataSource, homepageDataHolder, merchantUseCase, merchantCore, featureToggles, store, analytics, merchantDomainUseCase, navigationHelper, geofencingUseCase, ramadanTimerUseCase, kmpMerchantUseCase, favoritesUseCase, fastFiltersDelegate, darkModeUtil, navigator);
  }

  /**
   * Takes already resolved values and skips the providers entirely. get also ends here, so a
   * change to how the view model is constructed needs to be made only in this method.
   */
  public static HomepageViewModel newInstance(CartUseCase cartUseCase, CartOperations cartService,
      CartPanelUseCase cartPanelUseCase, CartController dataSource,
      HomepageDataHolder homepageDataHolder, MerchantUseCase merchantUseCase,
      DeliveryFeeDialogBuilder merchantCore, FeatureManager featureToggles, UserStore store,
      AnalyticsSender analytics, CategoriesUseCase merchantDomainUseCase,
      AddressUseCase navigationHelper, GeofencingUseCase geofencingUseCase,
      RamadanTimerUseCase ramadanTimerUseCase, MerchantFavoriteUseCase kmpMerchantUseCase,
      MerchantFavoritesRepository favoritesUseCase,
      FastFiltersCategoryPageDelegate fastFiltersDelegate, DarkModeUtil darkModeUtil,
      NavigationEvents<HomepageAction> navigator) {
    // Adding or removing a view model dependency needs matching edits in five places (field,
    // constructor, get, create and newInstance), at the same position in each.
    return new HomepageViewModel(cartUseCase, cartService, cartPanelUseCase, dataSource, homepageDataHolder, merchantUseCase, merchantCore, featureToggles, store, analytics, merchantDomainUseCase, navigationHelper, geofencingUseCase, ramadanTimerUseCase, kmpMerchantUseCase, favoritesUseCase, fastFiltersDelegate, darkModeUtil, navigator);
  }
}
