package com.calleria.forefront.homepage.data;

import com.obnerel.albevo.core.banner.data.mapper.BannerMapper;

import dagger.internal.Factory;

import app.factories.ContentMapper;
import app.factories.HeaderMapper;
import app.factories.ProductMapper;
import app.factories.PromoMapper;
import app.factories.RedirectBannerMapper;
import app.factories.SectionMapper;

import javax.inject.Provider;
import location.LocationRepository;

import app.inject.service.SubcategoryDtoMapper;

/**
 * Creates a new HomepageRepositoryImpl on every get(). Several field names do not match their
 * types (for example dataSourceProvider holds a PromoMapper), so go by the type when rewiring.
 */
public final class HomepageRepositoryImplFactory implements Factory<HomepageRepositoryImpl> {
  private final Provider<HomepageService> remoteDataSourceProvider;

  private final Provider<LocationRepository> locationProvider;

  private final Provider<PromoMapper> dataSourceProvider;

  private final Provider<RedirectBannerMapper> localDataSourceProvider;

  private final Provider<BannerMapper> bannerMapperProvider;

  private final Provider<ProductMapper> cacheSourceProvider;

  private final Provider<ContentMapper> mapperProvider;

  private final Provider<SubcategoryDtoMapper> cacheSourceProvider2;

  private final Provider<HeaderMapper> configSourceProvider;

  private final Provider<SectionMapper> analyticsSourceProvider;

  /**
   * Arguments are passed on by position, so their order must stay in step with the
   * HomepageRepositoryImpl constructor.
   */
  public HomepageRepositoryImplFactory(Provider<HomepageService> remoteDataSourceProvider,
      Provider<LocationRepository> locationProvider, Provider<PromoMapper> dataSourceProvider,
      Provider<RedirectBannerMapper> localDataSourceProvider,
      Provider<BannerMapper> bannerMapperProvider, Provider<ProductMapper> cacheSourceProvider,
      Provider<ContentMapper> mapperProvider, Provider<SubcategoryDtoMapper> cacheSourceProvider2,
      Provider<HeaderMapper> configSourceProvider,
      Provider<SectionMapper> analyticsSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.locationProvider = locationProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.bannerMapperProvider = bannerMapperProvider;
    this.cacheSourceProvider = cacheSourceProvider;
    this.mapperProvider = mapperProvider;
    this.cacheSourceProvider2 = cacheSourceProvider2;
    this.configSourceProvider = configSourceProvider;
    this.analyticsSourceProvider = analyticsSourceProvider;
  }

  public static HomepageRepositoryImplFactory create(
      Provider<HomepageService> remoteDataSourceProvider,
      Provider<LocationRepository> locationProvider, Provider<PromoMapper> dataSourceProvider,
      Provider<RedirectBannerMapper> localDataSourceProvider,
      Provider<BannerMapper> bannerMapperProvider, Provider<ProductMapper> cacheSourceProvider,
      Provider<ContentMapper> mapperProvider, Provider<SubcategoryDtoMapper> cacheSourceProvider2,
      Provider<HeaderMapper> configSourceProvider,
      Provider<SectionMapper> analyticsSourceProvider) {
    return new HomepageRepositoryImplFactory(remoteDataSourceProvider, locationProvider, dataSourceProvider, localDataSourceProvider, bannerMapperProvider, cacheSourceProvider, mapperProvider, cacheSourceProvider2, configSourceProvider, analyticsSourceProvider);
  }

  /**
   * locationProvider here is a resolved LocationRepository, not a Provider, despite its name.
   */
  public static HomepageRepositoryImpl newInstance(HomepageService remoteDataSource,
      LocationRepository locationProvider, PromoMapper dataSource,
      RedirectBannerMapper localDataSource, BannerMapper bannerMapper, ProductMapper cacheSource,
      ContentMapper mapper, SubcategoryDtoMapper cacheSource2, HeaderMapper configSource,
      SectionMapper analyticsSource) {
    return new HomepageRepositoryImpl(remoteDataSource, locationProvider, dataSource, localDataSource, bannerMapper, cacheSource, mapper, cacheSource2, configSource, analyticsSource);
  }

  @Override
  public HomepageRepositoryImpl get() {
    // Resolves all ten providers in declaration order on every call, and nothing is reused between
    // calls.
    return newInstance(remoteDataSourceProvider.get(), locationProvider.get(), dataSourceProvider.get(), localDataSourceProvider.get(), bannerMapperProvider.get(), cacheSourceProvider.get(), mapperProvider.get(), cacheSourceProvider2.get(), configSourceProvider.get(), analyticsSourceProvider.get());
  }
}
