package merchant.mapping;

import app.vertical.VerticalMapper;
import dagger.internal.Factory;

/**
 * Assembles a MerchantMapper from a header mapper, a promotion mapper, a rating-review mapper and
 * a VerticalMapper. The first three come from the no-dependency factories
 * MerchantHeaderMapperFactory, PromotionMapperFactory and RatingReviewMapperFactory. get resolves
 * the four providers on each call and passes them to provide, which constructs a new
 * MerchantMapper. That MerchantMapper is consumed by CatalogMapperFactory, MenuMapperFactory,
 * MerchantMapper2Factory, MerchantMenuMapperFactory and MerchantDetailsV3MapperFactory. This makes
 * it the most widely shared input among these factories.
 */
public final class MerchantMapperFactory implements Factory<MerchantMapper> {
  private final javax.inject.Provider<MerchantHeaderMapper> merchantHeaderMapperProvider;

  private final javax.inject.Provider<PromotionMapper> promotionMapperProvider;

  private final javax.inject.Provider<RatingReviewMapper> ratingReviewMapperProvider;

  private final javax.inject.Provider<VerticalMapper> verticalMapperProvider;

  public MerchantMapperFactory(javax.inject.Provider<MerchantHeaderMapper> merchantHeaderMapperProvider,
      javax.inject.Provider<PromotionMapper> promotionMapperProvider,
      javax.inject.Provider<RatingReviewMapper> ratingReviewMapperProvider,
      javax.inject.Provider<VerticalMapper> verticalMapperProvider) {
    this.merchantHeaderMapperProvider = merchantHeaderMapperProvider;
    this.promotionMapperProvider = promotionMapperProvider;
    this.ratingReviewMapperProvider = ratingReviewMapperProvider;
    this.verticalMapperProvider = verticalMapperProvider;
  }

  @Override
  public MerchantMapper get() {
    // Providers are queried left to right in constructor order. If one throws, the remaining
    // providers are skipped and no MerchantMapper is created.
    return provide(merchantHeaderMapperProvider.get(), promotionMapperProvider.get(), ratingReviewMapperProvider.get(), verticalMapperProvider.get());
  }

  public static MerchantMapperFactory create(javax.inject.Provider<MerchantHeaderMapper> merchantHeaderMapperProvider,
      javax.inject.Provider<PromotionMapper> promotionMapperProvider,
      javax.inject.Provider<RatingReviewMapper> ratingReviewMapperProvider,
      javax.inject.Provider<VerticalMapper> verticalMapperProvider) {
    return new MerchantMapperFactory(merchantHeaderMapperProvider, promotionMapperProvider, ratingReviewMapperProvider, verticalMapperProvider);
  }

  /**
   * The parameters are forwarded positionally to the MerchantMapper constructor, so their order
   * must match it.
   */
  public static MerchantMapper provide(MerchantHeaderMapper merchantHeaderMapper,
      PromotionMapper promotionMapper, RatingReviewMapper ratingReviewMapper, VerticalMapper verticalMapper) {
    return new MerchantMapper(merchantHeaderMapper, promotionMapper, ratingReviewMapper, verticalMapper);
  }
}
