/*
 * Builds MapRepositoryImpl instances for Dagger from seven injected providers. The constructor and
 * create() only store the providers. get() pulls one value from each provider and hands them to
 * newInstance(), which calls the MapRepositoryImpl constructor directly. The factory caches
 * nothing, so every get() call asks each provider again and yields a fresh repository.
 */
package com.albevo.map.data;

import com.calleria.AppConfig;
import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapRepositoryImpl_Factory implements Factory<MapRepositoryImpl> {
  private final Provider<PlacesApi> placesApi;

  private final Provider<AddressApi> addressApi;

  private final Provider<UserStore> userStore;

  private final Provider<AppConfig> appConfig;

  private final Provider<PlacesGoogleApi> placesGoogleApi;

  private final Provider<FeatureManager> featureManager;

  private final Provider<PlacesMapper> placesMapper;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs; a failing
   * binding only fails then.
   */
  public MapRepositoryImpl_Factory(Provider<PlacesApi> placesApi,
      Provider<AddressApi> addressApi, Provider<UserStore> userStore,
      Provider<AppConfig> appConfig, Provider<PlacesGoogleApi> placesGoogleApi,
      Provider<FeatureManager> featureManager, Provider<PlacesMapper> placesMapper) {
    this.placesApi = placesApi;
    this.addressApi = addressApi;
    this.userStore = userStore;
    this.appConfig = appConfig;
    this.placesGoogleApi = placesGoogleApi;
    this.featureManager = featureManager;
    this.placesMapper = placesMapper;
  }

  public static MapRepositoryImpl_Factory create(Provider<PlacesApi> placesApi,
      Provider<AddressApi> addressApi, Provider<UserStore> userStore,
      Provider<AppConfig> appConfig, Provider<PlacesGoogleApi> placesGoogleApi,
      Provider<FeatureManager> featureManager, Provider<PlacesMapper> placesMapper) {
    return new MapRepositoryImpl_Factory(placesApi, addressApi, userStore, appConfig, placesGoogleApi, featureManager, placesMapper);
  }

  /**
   * Argument order must match the MapRepositoryImpl constructor. All seven parameter types differ
   * here, so a swapped argument is a compile error rather than a silent mix-up.
   */
  public static MapRepositoryImpl newInstance(PlacesApi placesApi, AddressApi addressApi,
      UserStore userStore, AppConfig appConfig, PlacesGoogleApi placesGoogleApi,
      FeatureManager featureManager, PlacesMapper placesMapper) {
    return new MapRepositoryImpl(placesApi, addressApi, userStore, appConfig, placesGoogleApi, featureManager, placesMapper);
  }

  @Override
  public MapRepositoryImpl get() {
    // Calls the providers left to right, placesApi first and placesMapper last. If one throws, the
    // later providers are not touched and no repository is built.
    return newInstance(placesApi.get(), addressApi.get(), userStore.get(), appConfig.get(), placesGoogleApi.get(), featureManager.get(), placesMapper.get());
  }
}
