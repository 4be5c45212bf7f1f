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
  // Despite its name, this provider yields the PromotionMapper passed as the first constructor
  // argument.
  private final Provider<PromotionMapper> settingsProvider;

  private final Provider<MerchantMapper> provider;

  public ContentMapperFactory(Provider<PromotionMapper> settingsProvider, Provider<MerchantMapper> provider) {
    this.settingsProvider = settingsProvider;
    this.provider = provider;
  }

  // Both providers are asked on every call, PromotionMapper first, then MerchantMapper, matching
  // the constructor order of ContentMapper.
  @Override
  public ContentMapper get() {
    return newInstance(settingsProvider.get(), provider.get());
  }

  public static ContentMapperFactory create(Provider<PromotionMapper> settingsProvider,
                                       Provider<MerchantMapper> provider) {
    return new ContentMapperFactory(settingsProvider, provider);
  }

  // Argument order matters: the PromotionMapper comes first, then the MerchantMapper.
  public static ContentMapper newInstance(PromotionMapper promoMapper,
      MerchantMapper merchantMapper) {
    return new ContentMapper(promoMapper, merchantMapper);
  }
}
