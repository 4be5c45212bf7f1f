/*
 * Builds ContentMapper objects from two dependencies. The constructor or create() stores a
 * PromotionMapper provider and a MerchantMapper provider. get() asks each provider for an instance
 * and passes both to newInstance, which calls the constructor.
 */
package app.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import merchant.mapping.MerchantMapper;
import merchant.mapping.PromotionMapper;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ContentMapperFactory implements Factory<ContentMapper> {
  private final Provider<PromotionMapper> promotionMapperProvider;

  private final Provider<MerchantMapper> merchantMapperProvider;

  public ContentMapperFactory(Provider<PromotionMapper> promotionMapperProvider, Provider<MerchantMapper> merchantMapperProvider) {
    this.promotionMapperProvider = promotionMapperProvider;
    this.merchantMapperProvider = merchantMapperProvider;
  }

  @Override
  public ContentMapper get() {
    // Both providers are read on every call, promotion mapper first, matching the ContentMapper
    // constructor's argument order.
    return newInstance(promotionMapperProvider.get(), merchantMapperProvider.get());
  }

  public static ContentMapperFactory create(Provider<PromotionMapper> promotionMapperProvider,
                                       Provider<MerchantMapper> merchantMapperProvider) {
    return new ContentMapperFactory(promotionMapperProvider, merchantMapperProvider);
  }

  // Builds a ContentMapper directly from ready instances with no provider lookup; get() also ends
  // up here.
  public static ContentMapper newInstance(PromotionMapper promoMapper,
      MerchantMapper merchantMapper) {
    return new ContentMapper(promoMapper, merchantMapper);
  }
}
