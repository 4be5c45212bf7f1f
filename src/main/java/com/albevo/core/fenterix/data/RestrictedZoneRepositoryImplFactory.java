/*
 * Builds a RestrictedZoneRepositoryImpl for Dagger from a RestrictedZoneApi, a ZoneConfigMapper, a
 * ZoneBannerMapper and a UserStore. The constructor and create() only store the providers. On
 * every call, get() requests one value from each provider in declaration order and passes them to
 * newInstance. get() therefore always returns a newly constructed repository, and any sharing must
 * come from whoever caches its results.
 */
package com.albevo.core.fenterix.data;

import app.fenterix.mapper.ZoneBannerMapper;
import app.fenterix.mapper.ZoneConfigMapper;

import com.calleria.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestrictedZoneRepositoryImplFactory implements Factory<RestrictedZoneRepositoryImpl> {
  private final Provider<RestrictedZoneApi> apiProvider;

  /**
   * Supplies the ZoneConfigMapper, although the field is named for a data mapper. Its value
   * becomes the second constructor argument.
   */
  private final Provider<ZoneConfigMapper> restrictedZoneDataMapperProvider;

  private final Provider<ZoneBannerMapper> zoneBannerMapperProvider;

  private final Provider<UserStore> userStoreProvider;

  public RestrictedZoneRepositoryImplFactory(Provider<RestrictedZoneApi> apiProvider,
      Provider<ZoneConfigMapper> restrictedZoneDataMapperProvider,
      Provider<ZoneBannerMapper> zoneBannerMapperProvider, Provider<UserStore> userStoreProvider) {
    this.apiProvider = apiProvider;
    this.restrictedZoneDataMapperProvider = restrictedZoneDataMapperProvider;
    this.zoneBannerMapperProvider = zoneBannerMapperProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public RestrictedZoneRepositoryImpl get() {
    // If any provider throws, the later providers are not asked and no repository is built.
    return newInstance(apiProvider.get(), restrictedZoneDataMapperProvider.get(), zoneBannerMapperProvider.get(), userStoreProvider.get());
  }

  public static RestrictedZoneRepositoryImplFactory create(
      Provider<RestrictedZoneApi> apiProvider,
      Provider<ZoneConfigMapper> restrictedZoneDataMapperProvider,
      Provider<ZoneBannerMapper> zoneBannerMapperProvider, Provider<UserStore> userStoreProvider) {
    return new RestrictedZoneRepositoryImplFactory(apiProvider, restrictedZoneDataMapperProvider, zoneBannerMapperProvider, userStoreProvider);
  }

  public static RestrictedZoneRepositoryImpl newInstance(RestrictedZoneApi api,
      ZoneConfigMapper restrictedZoneDataMapper, ZoneBannerMapper zoneBannerMapper, UserStore userStore) {
    return new RestrictedZoneRepositoryImpl(api, restrictedZoneDataMapper, zoneBannerMapper, userStore);
  }
}
