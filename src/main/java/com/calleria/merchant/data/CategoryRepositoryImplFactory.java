/*
 * Supplies CategoryRepositoryImpl instances through Dagger's Factory interface. The six providers
 * given at construction are kept in fields. Each get() asks every provider for a value and passes
 * the six values, in one fixed order, to newInstance, which calls the CategoryRepositoryImpl
 * constructor. create is the same as the public constructor, and newInstance lets callers that
 * already hold the six objects skip the providers.
 */
package com.calleria.merchant.data;

import merchant.mapping.MerchantMapper2;

import app.inject.service.MerchantDtoMapper;
import app.inject.service.SubcategoryDtoMapper;

import com.calleria.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import location.LocationRepository;

public final class CategoryRepositoryImplFactory implements Factory<CategoryRepositoryImpl> {
  /**
   * Holds the MerchantApiService, which is the first CategoryRepositoryImpl argument; every field
   * here is matched to a constructor parameter by position, not by name.
   */
  private final Provider<MerchantApiService> categoryDaoProvider;

  private final Provider<SubcategoryDtoMapper> apiProvider;

  private final Provider<MerchantDtoMapper> mapperProvider;

  private final Provider<MerchantMapper2> analyticsProvider;

  private final Provider<LocationRepository> locationProvider;

  private final Provider<UserStore> storeProvider;

  public CategoryRepositoryImplFactory(Provider<MerchantApiService> categoryDaoProvider,
      Provider<SubcategoryDtoMapper> apiProvider, Provider<MerchantDtoMapper> mapperProvider,
      Provider<MerchantMapper2> analyticsProvider, Provider<LocationRepository> locationProvider,
      Provider<UserStore> storeProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.locationProvider = locationProvider;
    this.storeProvider = storeProvider;
  }

  public static CategoryRepositoryImplFactory create(Provider<MerchantApiService> categoryDaoProvider,
      Provider<SubcategoryDtoMapper> apiProvider, Provider<MerchantDtoMapper> mapperProvider,
      Provider<MerchantMapper2> analyticsProvider, Provider<LocationRepository> locationProvider,
      Provider<UserStore> storeProvider) {
    return new CategoryRepositoryImplFactory(categoryDaoProvider, apiProvider, mapperProvider, analyticsProvider, locationProvider, storeProvider);
  }

  public static CategoryRepositoryImpl newInstance(MerchantApiService merchantApiService,
      SubcategoryDtoMapper subcategoryDtoMapper, MerchantDtoMapper merchantDtoMapper,
      MerchantMapper2 merchantMapper2, LocationRepository locationRepository, UserStore userStore) {
    return new CategoryRepositoryImpl(merchantApiService, subcategoryDtoMapper, merchantDtoMapper, merchantMapper2, locationRepository, userStore);
  }

  @Override
  public CategoryRepositoryImpl get() {
    // Each call reads all six providers again in argument order and builds a new
    // CategoryRepositoryImpl; whether its parts are shared depends on how each provider was bound.
    return newInstance(categoryDaoProvider.get(), apiProvider.get(), mapperProvider.get(), analyticsProvider.get(), locationProvider.get(), storeProvider.get());
  }
}
