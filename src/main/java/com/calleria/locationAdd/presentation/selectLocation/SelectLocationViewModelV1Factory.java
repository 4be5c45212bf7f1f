/*
 * Builds SelectLocationViewModelV1 instances through Dagger's Factory interface from four
 * providers: shop facade, location repository, address use case and feature manager. get() draws
 * one value from each and passes them by position to newInstance, which calls the view model
 * constructor. The constructor, create and newInstance keep that same four-argument order.
 */
package com.calleria.locationAdd.presentation.selectLocation;

import app.address.usecase.AddressUseCase;

import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.injection.ShopFacade;

import location.LocationRepository;

public final class SelectLocationViewModelV1Factory implements Factory<SelectLocationViewModelV1> {
  private final Provider<ShopFacade> dependencyProvider;

  private final Provider<LocationRepository> locationProvider;

  /**
   * This field supplies AddressUseCase, despite its name.
   */
  private final Provider<AddressUseCase> dataProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  /**
   * The third parameter fills dataProvider. create names the same argument addressUseCase, but it
   * lands in this slot.
   */
  public SelectLocationViewModelV1Factory(
          Provider<ShopFacade> dependencyProvider,
          Provider<LocationRepository> locationProvider,
          Provider<AddressUseCase> dataProvider,
          Provider<FeatureManager> featureToggleProvider) {
    this.dependencyProvider = dependencyProvider;
      this.locationProvider = locationProvider;
      this.dataProvider = dataProvider;
      this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * Every call asks all four providers again and constructs a new view model, so instances are
   * never reused by this factory.
   */
  @Override
  public SelectLocationViewModelV1 get() {
    return newInstance(dependencyProvider.get(), locationProvider.get(),
            dataProvider.get(), featureToggleProvider.get());
  }

  /**
   * Reads none of the providers, only passes them to the constructor in the same order, so no
   * dependency is created until get().
   */
  public static SelectLocationViewModelV1Factory create(Provider<ShopFacade> dependencyProvider,
                                                        Provider<LocationRepository> locationProvider,
                                                        Provider<AddressUseCase> addressUseCase,
                                                        Provider<FeatureManager> featureToggleProvider) {
    return new SelectLocationViewModelV1Factory(dependencyProvider, locationProvider, addressUseCase, featureToggleProvider);
  }

  /**
   * Builds the view model from ready instances without providers. The four types all differ, so a
   * misordered call fails to compile.
   */
  public static SelectLocationViewModelV1 newInstance(
          ShopFacade dependency,
          LocationRepository locationRepository,
          AddressUseCase addressUseCase,
          FeatureManager featureManager) {
    return new SelectLocationViewModelV1(dependency, locationRepository, addressUseCase, featureManager);
  }
}
