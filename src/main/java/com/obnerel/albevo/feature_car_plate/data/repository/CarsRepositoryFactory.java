/*
 * Dagger Factory that builds a CarsRepositoryImpl from a CarDetailsApi and a ScheduleMapper. get()
 * pulls one value from each stored provider and passes both to newInstance. Because newInstance
 * always calls new, every get() yields a separate repository.
 */
package com.obnerel.albevo.feature_car_plate.data.repository;

import carDetails.api.CarDetailsApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedule.mapper.ScheduleMapper;

public final class CarsRepositoryFactory implements Factory<CarsRepositoryImpl> {
  private final Provider<CarDetailsApi> carsApiProvider;

  /**
   * Supplies the ScheduleMapper that becomes the repository's second constructor argument.
   */
  private final Provider<ScheduleMapper> localCarsProvider;

  public CarsRepositoryFactory(Provider<CarDetailsApi> carsApiProvider,
      Provider<ScheduleMapper> localCarsProvider) {
    this.carsApiProvider = carsApiProvider;
    this.localCarsProvider = localCarsProvider;
  }

  public static CarsRepositoryFactory create(Provider<CarDetailsApi> carsApiProvider,
      Provider<ScheduleMapper> localCarsProvider) {
    return new CarsRepositoryFactory(carsApiProvider, localCarsProvider);
  }

  /**
   * Static so callers that already hold both values can build a repository without any providers.
   */
  public static CarsRepositoryImpl newInstance(CarDetailsApi carsApi,
      ScheduleMapper carDetailsMapper) {
    return new CarsRepositoryImpl(carsApi, carDetailsMapper);
  }

  @Override
  public CarsRepositoryImpl get() {
    return newInstance(carsApiProvider.get(), localCarsProvider.get());
  }
}
