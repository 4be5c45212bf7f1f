/*
 * Supplies MerchantDetailRemoteStorage instances to Dagger from six providers: the merchant API, a
 * FeatureManager, two mappers, the location repository and a MerchantUseCase. The providers are
 * kept as given and resolved only inside get, in one pass per call and in field order. newInstance
 * then runs the storage constructor with the six values in that same order.
 */
package com.calleria.core.merchant.data.detail.storage;

import com.calleria.core.merchant.data.MerchantApi2;
import com.calleria.core.merchant.mapper.MerchantDetailsV3Mapper;
import com.albevo.featuretoggle.FeatureManager;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase;

import location.LocationRepository;

import merchant.mapping.MerchantMenuMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantDetailRemoteStorage_Factory implements Factory<MerchantDetailRemoteStorage> {
  private final Provider<MerchantApi2> api;

  private final Provider<FeatureManager> featureManager;

  private final Provider<MerchantMenuMapper> merchantMenuMapper;

  private final Provider<MerchantDetailsV3Mapper> merchantDetailsV3Mapper;

  private final Provider<LocationRepository> locationRepository;

  /**
   * Supplies the MerchantUseCase that goes into the storage constructor as its last argument.
   */
  private final Provider<MerchantUseCase> kmmMerchantUseCase;

  public MerchantDetailRemoteStorage_Factory(Provider<MerchantApi2> api,
      Provider<FeatureManager> featureManager, Provider<MerchantMenuMapper> merchantMenuMapper,
      Provider<MerchantDetailsV3Mapper> merchantDetailsV3Mapper,
      Provider<LocationRepository> locationRepository,
      Provider<MerchantUseCase> kmmMerchantUseCase) {
    this.api = api;
    this.featureManager = featureManager;
    this.merchantMenuMapper = merchantMenuMapper;
    this.merchantDetailsV3Mapper = merchantDetailsV3Mapper;
    this.locationRepository = locationRepository;
    this.kmmMerchantUseCase = kmmMerchantUseCase;
  }

  @Override
  public MerchantDetailRemoteStorage get() {
    // The feature manager is resolved once per storage built, so each storage gets whatever
    // FeatureManager its provider returns at that moment.
    return newInstance(api.get(), featureManager.get(), merchantMenuMapper.get(), merchantDetailsV3Mapper.get(), locationRepository.get(), kmmMerchantUseCase.get());
  }

  /**
   * Same as calling the constructor; nothing is resolved yet.
   */
  public static MerchantDetailRemoteStorage_Factory create(Provider<MerchantApi2> api,
      Provider<FeatureManager> featureManager, Provider<MerchantMenuMapper> merchantMenuMapper,
      Provider<MerchantDetailsV3Mapper> merchantDetailsV3Mapper,
      Provider<LocationRepository> locationRepository,
      Provider<MerchantUseCase> kmmMerchantUseCase) {
    return new MerchantDetailRemoteStorage_Factory(api, featureManager, merchantMenuMapper, merchantDetailsV3Mapper, locationRepository, kmmMerchantUseCase);
  }

  /**
   * Builds a storage from ready instances without touching any provider.
   */
  public static MerchantDetailRemoteStorage newInstance(MerchantApi2 api,
      FeatureManager featureManager, MerchantMenuMapper merchantMenuMapper,
      MerchantDetailsV3Mapper merchantDetailsV3Mapper, LocationRepository locationRepository,
      MerchantUseCase kmmMerchantUseCase) {
    return new MerchantDetailRemoteStorage(api, featureManager, merchantMenuMapper, merchantDetailsV3Mapper, locationRepository, kmmMerchantUseCase);
  }
}
