/*
 * Builds LocationCheckUseCase objects for dependency injection: get() reads a UserStore, a
 * LocationRepository and a CartUseCase from its three providers, in that order, and passes them to
 * newInstance, which calls the constructor.
 */
package com.obnerel.albevo.location_check.domain.usecase;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import location.LocationRepository;

public final class LocationCheckUseCaseFactory implements Factory<LocationCheckUseCase> {
  private final Provider<UserStore> store;

  private final Provider<LocationRepository> location;

  private final Provider<CartUseCase> cartUseCase;

  public LocationCheckUseCaseFactory(Provider<UserStore> store,
      Provider<LocationRepository> location, Provider<CartUseCase> cartUseCase) {
    this.store = store;
    this.location = location;
    this.cartUseCase = cartUseCase;
  }

  /**
   * The providers are read on every call and no result is kept here, so whether the three
   * dependencies are shared depends only on how those providers cache.
   */
  @Override
  public LocationCheckUseCase get() {
    return newInstance(store.get(), location.get(), cartUseCase.get());
  }

  public static LocationCheckUseCaseFactory create(Provider<UserStore> store,
      Provider<LocationRepository> location, Provider<CartUseCase> cartUseCase) {
    return new LocationCheckUseCaseFactory(store, location, cartUseCase);
  }

  public static LocationCheckUseCase newInstance(UserStore store, LocationRepository location,
      CartUseCase cartUseCase) {
    return new LocationCheckUseCase(store, location, cartUseCase);
  }
}
