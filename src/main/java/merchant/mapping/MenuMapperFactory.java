package merchant.mapping;

import app.vertical.VerticalMapper;
import com.calleria.core.merchant.mapper.MenuDataMapper;
import dagger.internal.Factory;

/**
 * Assembles a MenuMapper from six collaborators, each behind its own provider.
 * MenuDataMapperFactory, MerchantMapperFactory, AdditionalMapperFactory, PricingFactory and
 * ReviewFactory build five of them; the VerticalMapper comes from elsewhere. get resolves all six
 * and passes them to provide, which constructs a new MenuMapper per call. The resulting MenuMapper
 * is an input to DishFactory, CategoryMapperFactory, MerchantMenuMapperFactory and
 * MerchantDetailsV3MapperFactory. A change to this constructor's signature therefore ripples only
 * through provide, not through those consumers.
 */
public final class MenuMapperFactory implements Factory<MenuMapper> {
  private final javax.inject.Provider<MenuDataMapper> mapperProvider;

  private final javax.inject.Provider<MerchantMapper> restaurantProvider;

  private final javax.inject.Provider<AdditionalMapper> sectionProvider;

  private final javax.inject.Provider<Pricing> pricingProvider;

  private final javax.inject.Provider<VerticalMapper> settingsProvider;

  private final javax.inject.Provider<Review> reviewProvider;

  public MenuMapperFactory(javax.inject.Provider<MenuDataMapper> mapperProvider,
      javax.inject.Provider<MerchantMapper> restaurantProvider,
      javax.inject.Provider<AdditionalMapper> sectionProvider, javax.inject.Provider<Pricing> pricingProvider,
      javax.inject.Provider<VerticalMapper> settingsProvider, javax.inject.Provider<Review> reviewProvider) {
    this.mapperProvider = mapperProvider;
    this.restaurantProvider = restaurantProvider;
    this.sectionProvider = sectionProvider;
    this.pricingProvider = pricingProvider;
    this.settingsProvider = settingsProvider;
    this.reviewProvider = reviewProvider;
  }

  @Override
  public MenuMapper get() {
    // Arguments are evaluated left to right, so the providers are queried in field order: mapper,
    // restaurant, section, pricing, settings, review. An exception from one stops the rest, and no
    // MenuMapper is built.
    return provide(mapperProvider.get(), restaurantProvider.get(), sectionProvider.get(), pricingProvider.get(), settingsProvider.get(), reviewProvider.get());
  }

  public static MenuMapperFactory create(javax.inject.Provider<MenuDataMapper> mapperProvider,
      javax.inject.Provider<MerchantMapper> restaurantProvider,
      javax.inject.Provider<AdditionalMapper> sectionProvider, javax.inject.Provider<Pricing> pricingProvider,
      javax.inject.Provider<VerticalMapper> settingsProvider, javax.inject.Provider<Review> reviewProvider) {
    return new MenuMapperFactory(mapperProvider, restaurantProvider, sectionProvider, pricingProvider, settingsProvider, reviewProvider);
  }

  /**
   * The parameter order must line up with the MenuMapper constructor, since the values are
   * forwarded positionally.
   */
  public static MenuMapper provide(MenuDataMapper mapper,
      MerchantMapper restaurant, AdditionalMapper section, Pricing pricing, VerticalMapper settings, Review review) {
    return new MenuMapper(mapper, restaurant, section, pricing, settings, review);
  }
}
