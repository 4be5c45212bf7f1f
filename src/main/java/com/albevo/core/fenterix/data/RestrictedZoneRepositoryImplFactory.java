package com.albevo.core.fenterix.data;

import app.fenterix.mapper.ZoneBannerMapper;
import app.fenterix.mapper.ZoneConfigMapper;

import com.calleria.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestrictedZoneRepositoryImplFactory implements Factory<RestrictedZoneRepositoryImpl> {
  /**
   * Field names do not match their types: this provider yields the API, the next yields
   * ZoneConfigMapper, and zoneConfigProvider yields ZoneBannerMapper.
   */
  private final Provider<RestrictedZoneApi> zoneLocalSourceProvider;

  private final Provider<ZoneConfigMapper> zoneRemoteSourceProvider;

  private final Provider<ZoneBannerMapper> zoneConfigProvider;

  private final Provider<UserStore> storeProvider;

  public RestrictedZoneRepositoryImplFactory(Provider<RestrictedZoneApi> zoneLocalSourceProvider,
      Provider<ZoneConfigMapper> zoneRemoteSourceProvider,
      Provider<ZoneBannerMapper> zoneConfigProvider, Provider<UserStore> storeProvider) {
    this.zoneLocalSourceProvider = zoneLocalSourceProvider;
    this.zoneRemoteSourceProvider = zoneRemoteSourceProvider;
    this.zoneConfigProvider = zoneConfigProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public RestrictedZoneRepositoryImpl get() {
    // Argument order follows the constructor: API, config mapper, banner mapper, then user store.
    return newInstance(zoneLocalSourceProvider.get(), zoneRemoteSourceProvider.get(), zoneConfigProvider.get(), storeProvider.get());
  }

  public static RestrictedZoneRepositoryImplFactory create(
      Provider<RestrictedZoneApi> zoneLocalSourceProvider,
      Provider<ZoneConfigMapper> zoneRemoteSourceProvider,
      Provider<ZoneBannerMapper> zoneConfigProvider, Provider<UserStore> storeProvider) {
    return new RestrictedZoneRepositoryImplFactory(zoneLocalSourceProvider, zoneRemoteSourceProvider, zoneConfigProvider, storeProvider);
  }

  /**
   * The parameter names differ from the factory's field names; go by the types when wiring.
   */
  public static RestrictedZoneRepositoryImpl newInstance(RestrictedZoneApi zoneLocalSource,
      ZoneConfigMapper restrictedZoneDataMapper, ZoneBannerMapper zoneConfig, UserStore store) {
    return new RestrictedZoneRepositoryImpl(zoneLocalSource, restrictedZoneDataMapper, zoneConfig, store);
  }
}
