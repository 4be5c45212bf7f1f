/*
 * Builds PromoMapper objects around a BannerMapper2 taken from a provider on each get() call.
 * create() and the constructor only store that provider, and newInstance does the construction.
 */
package app.factories;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PromoMapperFactory implements Factory<PromoMapper> {
  private final Provider<BannerMapper2> provider;

  public PromoMapperFactory(Provider<BannerMapper2> provider) {
    this.provider = provider;
  }

  @Override
  public PromoMapper get() {
    // A BannerMapper2Factory can serve as this provider, which chains a MerchantMapper through
    // BannerMapper2 into PromoMapper.
    return newInstance(provider.get());
  }

  public static PromoMapperFactory create(Provider<BannerMapper2> provider) {
    return new PromoMapperFactory(provider);
  }

  public static PromoMapper newInstance(BannerMapper2 bannerMapper) {
    return new PromoMapper(bannerMapper);
  }
}
