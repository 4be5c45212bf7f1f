/*
 * Produces GeofencingUseCase objects for Dagger from three providers: a user store, an items
 * repository and an analytics sender. get() resolves each provider once per call and passes the
 * results to newInstance(), so every call creates a new use case.
 */
package com.albevo.map.geofencing.domain.usecase;

import app.repository.ItemsRepository;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofencingUseCase_Factory implements Factory<GeofencingUseCase> {
  private final Provider<UserStore> userStore;

  /**
   * Typed as ItemsRepository though named geofencingRepository; it fills the constructor's second
   * argument.
   */
  private final Provider<ItemsRepository> geofencingRepository;

  private final Provider<AnalyticsSender> analyticsSender;

  public GeofencingUseCase_Factory(Provider<UserStore> userStore,
      Provider<ItemsRepository> geofencingRepository,
      Provider<AnalyticsSender> analyticsSender) {
    this.userStore = userStore;
    this.geofencingRepository = geofencingRepository;
    this.analyticsSender = analyticsSender;
  }

  public static GeofencingUseCase_Factory create(Provider<UserStore> userStore,
      Provider<ItemsRepository> geofencingRepository,
      Provider<AnalyticsSender> analyticsSender) {
    return new GeofencingUseCase_Factory(userStore, geofencingRepository, analyticsSender);
  }

  public static GeofencingUseCase newInstance(UserStore userStore,
      ItemsRepository geofencingRepository, AnalyticsSender analyticsSender) {
    return new GeofencingUseCase(userStore, geofencingRepository, analyticsSender);
  }

  @Override
  public GeofencingUseCase get() {
    // The order of provider calls here must stay aligned with the parameter order of
    // newInstance().
    return newInstance(userStore.get(), geofencingRepository.get(), analyticsSender.get());
  }
}
