/*
 * Assembles HomepageRepositoryImpl objects from a HomepageService, a LocationRepository and eight
 * mappers. create stores ten Provider handles, and get takes one value from each and hands them to
 * newInstance. newInstance then calls the repository constructor with those values in a fixed
 * order. The only state is the set of final provider fields, fixed at construction, so repeated
 * get calls do not affect one another inside the factory.
 */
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
 * Creates a new HomepageRepositoryImpl on every get().
 */
public final class HomepageRepositoryImplFactory implements Factory<HomepageRepositoryImpl> {
  /**
   * The ten provider fields are assigned once in the constructor and read by get in this order.
   */
  private final Provider<HomepageService> homepageServiceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<PromoMapper> promoMapperProvider;

  /**
   * RedirectBannerMapper and BannerMapper are distinct types from different packages, and each is
   * passed to the repository as its own argument.
   */
  private final Provider<RedirectBannerMapper> redirectBannerMapperProvider;

  private final Provider<BannerMapper> bannerMapperProvider;

  private final Provider<ProductMapper> productMapperProvider;

  private final Provider<ContentMapper> contentMapperProvider;

  private final Provider<SubcategoryDtoMapper> subcategoryDtoMapperProvider;

  private final Provider<HeaderMapper> headerMapperProvider;

  private final Provider<SectionMapper> sectionMapperProvider;

  /**
   * Stores the providers without resolving them, so building the factory does nothing beyond
   * assignment. A null provider goes unchecked here and only fails once get runs.
   */
  public HomepageRepositoryImplFactory(Provider<HomepageService> homepageServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider, Provider<PromoMapper> promoMapperProvider,
      Provider<RedirectBannerMapper> redirectBannerMapperProvider,
      Provider<BannerMapper> bannerMapperProvider, Provider<ProductMapper> productMapperProvider,
      Provider<ContentMapper> contentMapperProvider, Provider<SubcategoryDtoMapper> subcategoryDtoMapperProvider,
      Provider<HeaderMapper> headerMapperProvider,
      Provider<SectionMapper> sectionMapperProvider) {
    this.homepageServiceProvider = homepageServiceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.promoMapperProvider = promoMapperProvider;
    this.redirectBannerMapperProvider = redirectBannerMapperProvider;
    this.bannerMapperProvider = bannerMapperProvider;
    this.productMapperProvider = productMapperProvider;
    this.contentMapperProvider = contentMapperProvider;
    this.subcategoryDtoMapperProvider = subcategoryDtoMapperProvider;
    this.headerMapperProvider = headerMapperProvider;
    this.sectionMapperProvider = sectionMapperProvider;
  }

  /**
   * Forwards its ten providers unchanged, in the same positions, to the constructor.
   */
  public static HomepageRepositoryImplFactory create(
      Provider<HomepageService> homepageServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider, Provider<PromoMapper> promoMapperProvider,
      Provider<RedirectBannerMapper> redirectBannerMapperProvider,
      Provider<BannerMapper> bannerMapperProvider, Provider<ProductMapper> productMapperProvider,
      Provider<ContentMapper> contentMapperProvider, Provider<SubcategoryDtoMapper> subcategoryDtoMapperProvider,
      Provider<HeaderMapper> headerMapperProvider,
      Provider<SectionMapper> sectionMapperProvider) {
    return new HomepageRepositoryImplFactory(homepageServiceProvider, locationRepositoryProvider, promoMapperProvider, redirectBannerMapperProvider, bannerMapperProvider, productMapperProvider, contentMapperProvider, subcategoryDtoMapperProvider, headerMapperProvider, sectionMapperProvider);
  }

  /**
   * Lets a caller build the repository from concrete values without any providers. The argument
   * order mirrors the HomepageRepositoryImpl constructor, and a new repository is created on each
   * call.
   */
  public static HomepageRepositoryImpl newInstance(HomepageService homepageService,
      LocationRepository locationRepository, PromoMapper promoMapper,
      RedirectBannerMapper redirectBannerMapper, BannerMapper bannerMapper, ProductMapper productMapper,
      ContentMapper contentMapper, SubcategoryDtoMapper subcategoryDtoMapper, HeaderMapper headerMapper,
      SectionMapper sectionMapper) {
    return new HomepageRepositoryImpl(homepageService, locationRepository, promoMapper, redirectBannerMapper, bannerMapper, productMapper, contentMapper, subcategoryDtoMapper, headerMapper, sectionMapper);
  }

  @Override
  public HomepageRepositoryImpl get() {
    // Arguments are evaluated left to right, so homepageServiceProvider is queried first and
    // sectionMapperProvider last. A provider that throws stops the chain before the repository is
    // created, and any values already fetched are discarded.
    return newInstance(homepageServiceProvider.get(), locationRepositoryProvider.get(), promoMapperProvider.get(), redirectBannerMapperProvider.get(), bannerMapperProvider.get(), productMapperProvider.get(), contentMapperProvider.get(), subcategoryDtoMapperProvider.get(), headerMapperProvider.get(), sectionMapperProvider.get());
  }
}
