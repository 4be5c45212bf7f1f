/*
 * Dagger Factory for CarDetailsApi. get() takes a RetrofitProvider from the stored provider and
 * passes it to provideCarsApi, which delegates to CarPlateModule.Companion.provideCarPlateApi.
 */
package com.obnerel.albevo.feature_car_plate.di;

import carDetails.api.CarDetailsApi;
import com.calleria.network.RetrofitProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CarsApiFactory implements Factory<CarDetailsApi> {
  private final Provider<RetrofitProvider> retrofitProvider;

  public CarsApiFactory(Provider<RetrofitProvider> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CarsApiFactory create(Provider<RetrofitProvider> retrofitProvider) {
    return new CarsApiFactory(retrofitProvider);
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw a NullPointerException;
   * each call repeats the module call without caching.
   */
  public static CarDetailsApi provideCarsApi(RetrofitProvider retrofitProvider) {
    return Preconditions.checkNotNullFromProvides(CarPlateModule.Companion.provideCarPlateApi(retrofitProvider));
  }

  @Override
  public CarDetailsApi get() {
    return provideCarsApi(retrofitProvider.get());
  }
}
