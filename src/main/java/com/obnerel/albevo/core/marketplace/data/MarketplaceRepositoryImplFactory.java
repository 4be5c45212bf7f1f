/*
 * Supplies MarketplaceRepositoryImpl to Dagger by holding one provider per constructor argument
 * and resolving them only when get() runs. get() asks each provider for a value, in constructor
 * order, and hands the values to newInstance, which calls the repository constructor directly.
 * Nothing is cached here, so each get() builds a separate repository and triggers whatever every
 * provider does on its own get(). create is a static equivalent of the constructor, and
 * newInstance serves callers that already hold the dependencies.
 */
package com.obnerel.albevo.core.marketplace.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import location.LocationRepository;
import marketplace.mapper.CategoryPageMapper;
import marketplace.mapper.GaldaDorBlockMapper;
import marketplace.mapper.MarketplaceCategoryMapper;
import marketplace.mapper.MarketplacePageMapper;

/**
 * Creates MarketplaceRepositoryImpl from seven providers.
 */
public final class MarketplaceRepositoryImplFactory implements Factory<MarketplaceRepositoryImpl> {
  /**
   * Provider fields are read only in get(); the constructor stores them without calling them, so a
   * provider whose value is not ready yet causes no problem until the first get().
   */
  private final Provider<MarketplaceApi> marketplaceApiProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<MarketplaceCategoryMapper> marketplaceCategoryMapperProvider;

  private final Provider<MarketplacePageMapper> marketplacePageMapperProvider;

  private final Provider<CategoryPageMapper> categoryPageMapperProvider;

  private final Provider<GaldaDorBlockMapper> galdaDorBlockMapperProvider;

  private final Provider<MarketplacePreferences> marketplacePreferencesProvider;

  public MarketplaceRepositoryImplFactory(Provider<MarketplaceApi> marketplaceApiProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MarketplaceCategoryMapper> marketplaceCategoryMapperProvider,
      Provider<MarketplacePageMapper> marketplacePageMapperProvider, Provider<CategoryPageMapper> categoryPageMapperProvider,
      Provider<GaldaDorBlockMapper> galdaDorBlockMapperProvider,
      Provider<MarketplacePreferences> marketplacePreferencesProvider) {
    this.marketplaceApiProvider = marketplaceApiProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.marketplaceCategoryMapperProvider = marketplaceCategoryMapperProvider;
    this.marketplacePageMapperProvider = marketplacePageMapperProvider;
    this.categoryPageMapperProvider = categoryPageMapperProvider;
    this.galdaDorBlockMapperProvider = galdaDorBlockMapperProvider;
    this.marketplacePreferencesProvider = marketplacePreferencesProvider;
  }

  public static MarketplaceRepositoryImplFactory create(
      Provider<MarketplaceApi> marketplaceApiProvider, Provider<LocationRepository> locationRepositoryProvider,
      Provider<MarketplaceCategoryMapper> marketplaceCategoryMapperProvider,
      Provider<MarketplacePageMapper> marketplacePageMapperProvider, Provider<CategoryPageMapper> categoryPageMapperProvider,
      Provider<GaldaDorBlockMapper> galdaDorBlockMapperProvider,
      Provider<MarketplacePreferences> marketplacePreferencesProvider) {
    return new MarketplaceRepositoryImplFactory(marketplaceApiProvider, locationRepositoryProvider, marketplaceCategoryMapperProvider, marketplacePageMapperProvider, categoryPageMapperProvider, galdaDorBlockMapperProvider, marketplacePreferencesProvider);
  }

  /**
   * Bypasses the providers entirely; argument order must match the MarketplaceRepositoryImpl
   * constructor, and no null check is made here, so a null argument reaches the constructor as is.
   */
  public static MarketplaceRepositoryImpl newInstance(MarketplaceApi marketplaceApi,
      LocationRepository locationRepository, MarketplaceCategoryMapper marketplaceCategoryMapper,
      MarketplacePageMapper marketplacePageMapper, CategoryPageMapper categoryPageMapper,
      GaldaDorBlockMapper galdaDorBlockMapper, MarketplacePreferences marketplacePreferences) {
    return new MarketplaceRepositoryImpl(marketplaceApi, locationRepository, marketplaceCategoryMapper, marketplacePageMapper, categoryPageMapper, galdaDorBlockMapper, marketplacePreferences);
  }

  /**
   * Calls each provider's get() left to right in argument order, so a provider that throws stops
   * construction before the repository exists and before the later providers run.
   */
  @Override
  public MarketplaceRepositoryImpl get() {
    return newInstance(marketplaceApiProvider.get(), locationRepositoryProvider.get(), marketplaceCategoryMapperProvider.get(), marketplacePageMapperProvider.get(), categoryPageMapperProvider.get(), galdaDorBlockMapperProvider.get(), marketplacePreferencesProvider.get());
  }
}
