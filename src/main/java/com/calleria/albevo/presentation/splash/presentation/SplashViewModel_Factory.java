/*
 * Builds SplashViewModel objects from twelve dependencies under Dagger's Factory contract. The
 * constructor keeps one Provider per dependency. get() resolves every provider and passes the
 * results to newInstance, which calls the view model constructor. create is a static shorthand for
 * the constructor, and newInstance can be called directly with ready objects to skip the
 * providers. Argument order is the same in the constructor, create, newInstance and get, and it
 * must stay aligned with the SplashViewModel constructor because values are passed purely by
 * position.
 */
package com.calleria.albevo.presentation.splash.presentation;

import com.calleria.forefront.homepage.data.HomepageDataHolder;
import com.calleria.albevo.AppInitializer;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase;
import com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCase;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase;
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase;

import dagger.internal.Factory;

import domain.usecase.DeliveryLocationUseCase;

import javax.inject.Provider;

import location.LocationRepository;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AppInitializer> appInitializerProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<HomepageDataHolder> homepageDataHolderProvider;

  private final Provider<LocationRepository> locationProvider;

  private final Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

  private final Provider<LocationCheckUseCase> locationCheckUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  /**
   * Supplies a CartFlagUpdater despite the field name and feeds the cartCheckout constructor
   * argument.
   */
  private final Provider<CartFlagUpdater> cartCheckoutProvider;

  /**
   * Feeds the nfvCategoryUseCase argument with a GridCategoryUseCase.
   */
  private final Provider<GridCategoryUseCase> nfvCategoryUseCaseProvider;

  private final Provider<GeofencingUseCase> geofencingUseCaseProvider;

  private final Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider;

  /**
   * Keeps references only and invokes no provider, so any failure inside a provider appears on
   * get() rather than here.
   */
  public SplashViewModel_Factory(Provider<AppInitializer> appInitializerProvider,
      Provider<UserStore> storeProvider, Provider<FeatureManager> featureToggleProvider,
      Provider<HomepageDataHolder> homepageDataHolderProvider,
      Provider<LocationRepository> locationProvider,
      Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
      Provider<LocationCheckUseCase> locationCheckUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider, Provider<CartFlagUpdater> cartCheckoutProvider,
      Provider<GridCategoryUseCase> nfvCategoryUseCaseProvider,
      Provider<GeofencingUseCase> geofencingUseCaseProvider,
      Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider) {
    this.appInitializerProvider = appInitializerProvider;
    this.storeProvider = storeProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.homepageDataHolderProvider = homepageDataHolderProvider;
    this.locationProvider = locationProvider;
    this.deliveryLocationUseCaseProvider = deliveryLocationUseCaseProvider;
    this.locationCheckUseCaseProvider = locationCheckUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartCheckoutProvider = cartCheckoutProvider;
    this.nfvCategoryUseCaseProvider = nfvCategoryUseCaseProvider;
    this.geofencingUseCaseProvider = geofencingUseCaseProvider;
    this.ramadanTimerUseCaseProvider = ramadanTimerUseCaseProvider;
  }

  /**
   * Does the same as the public constructor and returns a new factory on each call rather than a
   * shared one.
   */
  public static SplashViewModel_Factory create(Provider<AppInitializer> appInitializerProvider,
      Provider<UserStore> storeProvider, Provider<FeatureManager> featureToggleProvider,
      Provider<HomepageDataHolder> homepageDataHolderProvider,
      Provider<LocationRepository> locationProvider,
      Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
      Provider<LocationCheckUseCase> locationCheckUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider, Provider<CartFlagUpdater> cartCheckoutProvider,
      Provider<GridCategoryUseCase> nfvCategoryUseCaseProvider,
      Provider<GeofencingUseCase> geofencingUseCaseProvider,
      Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider) {
    return new SplashViewModel_Factory(appInitializerProvider, storeProvider, featureToggleProvider, homepageDataHolderProvider, locationProvider, deliveryLocationUseCaseProvider, locationCheckUseCaseProvider, cartUseCaseProvider, cartCheckoutProvider, nfvCategoryUseCaseProvider, geofencingUseCaseProvider, ramadanTimerUseCaseProvider);
  }

  /**
   * Passes its twelve arguments unchanged and in the same order to the SplashViewModel
   * constructor, with no null checks of its own.
   */
  public static SplashViewModel newInstance(AppInitializer appInitializer, UserStore store,
      FeatureManager featureToggle, HomepageDataHolder homepageDataHolder,
      LocationRepository location, DeliveryLocationUseCase deliveryLocationUseCase,
      LocationCheckUseCase locationCheckUseCase, CartUseCase cartUseCase,
      CartFlagUpdater cartCheckout, GridCategoryUseCase nfvCategoryUseCase,
      GeofencingUseCase geofencingUseCase, RamadanTimerUseCase ramadanTimerUseCase) {
    return new SplashViewModel(appInitializer, store, featureToggle, homepageDataHolder, location, deliveryLocationUseCase, locationCheckUseCase, cartUseCase, cartCheckout, nfvCategoryUseCase, geofencingUseCase, ramadanTimerUseCase);
  }

  /**
   * Calls every provider once per invocation, left to right, so each get() builds a fresh
   * SplashViewModel. Whether the dependencies themselves are shared depends on the providers that
   * were passed in.
   */
  @Override
  public SplashViewModel get() {
    return newInstance(appInitializerProvider.get(), storeProvider.get(), featureToggleProvider.get(), homepageDataHolderProvider.get(), locationProvider.get(), deliveryLocationUseCaseProvider.get(), locationCheckUseCaseProvider.get(), cartUseCaseProvider.get(), cartCheckoutProvider.get(), nfvCategoryUseCaseProvider.get(), geofencingUseCaseProvider.get(), ramadanTimerUseCaseProvider.get());
  }
}
