/*
 * Supplies MerchantRepositoryImpl instances to Dagger from eight providers. They include the
 * merchant API, three mappers, a Dish, location and device identity, and a map from
 * LoadingStrategy to MerchantDetailStrategy. Nothing is resolved until get, which reads all eight
 * providers in field order on each call. It passes the results to newInstance, the single place
 * here where the repository constructor is called.
 */
package com.calleria.core.merchant.data;

import com.calleria.DeviceIdentifier;
import com.calleria.core.merchant.data.detail.strategy.MerchantDetailStrategy;
import com.calleria.core.merchant.mapper.MenuDataMapper;
import com.calleria.utils.LoadingStrategy;

import java.util.Map;

import location.LocationRepository;

import merchant.mapping.CatalogMapper;
import merchant.mapping.Dish;
import merchant.mapping.MenuMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantRepositoryImpl_Factory implements Factory<MerchantRepositoryImpl> {
  private final Provider<MerchantApi2> api;

  private final Provider<MenuDataMapper> menuDataMapper;

  private final Provider<MenuMapper> menuMapper;

  private final Provider<Dish> dish;

  private final Provider<CatalogMapper> catalogMapper;

  private final Provider<LocationRepository> locationRepository;

  private final Provider<DeviceIdentifier> deviceIdentifier;

  /**
   * A single provider yields the whole strategy map; which LoadingStrategy keys it holds is
   * decided where the map is bound, not in this class.
   */
  private final Provider<Map<LoadingStrategy, MerchantDetailStrategy>> strategies;

  public MerchantRepositoryImpl_Factory(Provider<MerchantApi2> api,
      Provider<MenuDataMapper> menuDataMapper, Provider<MenuMapper> menuMapper,
      Provider<Dish> dish, Provider<CatalogMapper> catalogMapper,
      Provider<LocationRepository> locationRepository,
      Provider<DeviceIdentifier> deviceIdentifier,
      Provider<Map<LoadingStrategy, MerchantDetailStrategy>> strategies) {
    this.api = api;
    this.menuDataMapper = menuDataMapper;
    this.menuMapper = menuMapper;
    this.dish = dish;
    this.catalogMapper = catalogMapper;
    this.locationRepository = locationRepository;
    this.deviceIdentifier = deviceIdentifier;
    this.strategies = strategies;
  }

  @Override
  public MerchantRepositoryImpl get() {
    // If any provider throws, the exception escapes before the repository is built, and the
    // providers earlier in the list will already have been resolved.
    return newInstance(api.get(), menuDataMapper.get(), menuMapper.get(), dish.get(), catalogMapper.get(), locationRepository.get(), deviceIdentifier.get(), strategies.get());
  }

  /**
   * Equivalent to the constructor; no provider is resolved yet.
   */
  public static MerchantRepositoryImpl_Factory create(Provider<MerchantApi2> api,
      Provider<MenuDataMapper> menuDataMapper, Provider<MenuMapper> menuMapper,
      Provider<Dish> dish, Provider<CatalogMapper> catalogMapper,
      Provider<LocationRepository> locationRepository,
      Provider<DeviceIdentifier> deviceIdentifier,
      Provider<Map<LoadingStrategy, MerchantDetailStrategy>> strategies) {
    return new MerchantRepositoryImpl_Factory(api, menuDataMapper, menuMapper, dish, catalogMapper, locationRepository, deviceIdentifier, strategies);
  }

  /**
   * Builds a repository from ready instances, bypassing all eight providers.
   */
  public static MerchantRepositoryImpl newInstance(MerchantApi2 api,
      MenuDataMapper menuDataMapper, MenuMapper menuMapper, Dish dish, CatalogMapper catalogMapper,
      LocationRepository locationRepository, DeviceIdentifier deviceIdentifier,
      Map<LoadingStrategy, MerchantDetailStrategy> strategies) {
    return new MerchantRepositoryImpl(api, menuDataMapper, menuMapper, dish, catalogMapper, locationRepository, deviceIdentifier, strategies);
  }
}
