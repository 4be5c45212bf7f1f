package merchant.mapping;

import app.vertical.VerticalMapper;
import dagger.internal.Factory;

/**
 * Assembles a CatalogMapper from an AdditionalMapper, a MerchantMapper and a VerticalMapper, each
 * held behind its own provider. Nothing is resolved at construction: get queries all three
 * providers and hands the results to provide, which builds a new CatalogMapper per call. The
 * AdditionalMapper and MerchantMapper inputs are the types built by AdditionalMapperFactory and
 * MerchantMapperFactory.
 */
public final class CatalogMapperFactory implements Factory<CatalogMapper> {
  private final javax.inject.Provider<AdditionalMapper> sectionProvider;

  private final javax.inject.Provider<MerchantMapper> restaurantProvider;

  private final javax.inject.Provider<VerticalMapper> settingsProvider;

  public CatalogMapperFactory(javax.inject.Provider<AdditionalMapper> sectionProvider,
      javax.inject.Provider<MerchantMapper> restaurantProvider,
      javax.inject.Provider<VerticalMapper> settingsProvider) {
    this.sectionProvider = sectionProvider;
    this.restaurantProvider = restaurantProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CatalogMapper get() {
    // Java evaluates the arguments left to right, so the section, restaurant and settings
    // providers are queried in that order. If one throws, the later ones are not called and no
    // CatalogMapper is built.
    return provide(sectionProvider.get(), restaurantProvider.get(), settingsProvider.get());
  }

  public static CatalogMapperFactory create(javax.inject.Provider<AdditionalMapper> sectionProvider,
      javax.inject.Provider<MerchantMapper> restaurantProvider,
      javax.inject.Provider<VerticalMapper> settingsProvider) {
    return new CatalogMapperFactory(sectionProvider, restaurantProvider, settingsProvider);
  }

  public static CatalogMapper provide(AdditionalMapper section, MerchantMapper restaurant,
      VerticalMapper settings) {
    return new CatalogMapper(section, restaurant, settings);
  }
}
