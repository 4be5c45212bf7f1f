package merchant.mapping;

import app.vertical.VerticalMapper;
import dagger.internal.Factory;

/**
 * Field names do not match their types: catalog holds the header mapper, availability the
 * promotion mapper, promotions the rating mapper.
 */
public final class MerchantMapperFactory implements Factory<MerchantMapper> {
  private final javax.inject.Provider<MerchantHeaderMapper> catalogProvider;

  private final javax.inject.Provider<PromotionMapper> availabilityProvider;

  private final javax.inject.Provider<RatingReviewMapper> promotionsProvider;

  private final javax.inject.Provider<VerticalMapper> settingsProvider;

  public MerchantMapperFactory(javax.inject.Provider<MerchantHeaderMapper> catalogProvider,
      javax.inject.Provider<PromotionMapper> availabilityProvider,
      javax.inject.Provider<RatingReviewMapper> promotionsProvider,
      javax.inject.Provider<VerticalMapper> settingsProvider) {
    this.catalogProvider = catalogProvider;
    this.availabilityProvider = availabilityProvider;
    this.promotionsProvider = promotionsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MerchantMapper get() {
    // Resolves header, promotion, rating and vertical mappers in that order, matching provide()
    // and the MerchantMapper constructor.
    return provide(catalogProvider.get(), availabilityProvider.get(), promotionsProvider.get(), settingsProvider.get());
  }

  public static MerchantMapperFactory create(javax.inject.Provider<MerchantHeaderMapper> catalogProvider,
      javax.inject.Provider<PromotionMapper> availabilityProvider,
      javax.inject.Provider<RatingReviewMapper> promotionsProvider,
      javax.inject.Provider<VerticalMapper> settingsProvider) {
    return new MerchantMapperFactory(catalogProvider, availabilityProvider, promotionsProvider, settingsProvider);
  }

  public static MerchantMapper provide(MerchantHeaderMapper catalog,
      PromotionMapper availability, RatingReviewMapper promotions, VerticalMapper settings) {
    return new MerchantMapper(catalog, availability, promotions, settings);
  }
}
