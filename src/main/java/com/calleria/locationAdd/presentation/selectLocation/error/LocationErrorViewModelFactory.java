/*
 * Supplies LocationErrorViewModel for Dagger wiring: get() pulls a LocationRepository from the
 * stored provider and passes it to newInstance, so each get() call constructs a new view model
 * around whatever repository the provider returns at that moment.
 */
package com.calleria.locationAdd.presentation.selectLocation.error;

import dagger.internal.Factory;

import javax.inject.Provider;

import location.LocationRepository;

public final class LocationErrorViewModelFactory implements Factory<LocationErrorViewModel> {
  private final Provider<LocationRepository> locationProvider;

  public LocationErrorViewModelFactory(Provider<LocationRepository> locationProvider) {
    this.locationProvider = locationProvider;
  }

  public static LocationErrorViewModelFactory create(
      Provider<LocationRepository> locationProvider) {
    return new LocationErrorViewModelFactory(locationProvider);
  }

  /**
   * Lets a caller that already holds a repository build the view model without any provider.
   */
  public static LocationErrorViewModel newInstance(LocationRepository locationRepository) {
    return new LocationErrorViewModel(locationRepository);
  }

  @Override
  public LocationErrorViewModel get() {
    return newInstance(locationProvider.get());
  }
}
