/*
 * Builds BannerMapper2 objects for Dagger: get() takes a MerchantMapper from the stored provider
 * on each call and hands it to newInstance, so every call yields a new mapper.
 */
package app.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import merchant.mapping.MerchantMapper;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class BannerMapper2Factory implements Factory<BannerMapper2> {
  private final Provider<MerchantMapper> provider;

  public BannerMapper2Factory(Provider<MerchantMapper> provider) {
    this.provider = provider;
  }

  @Override
  public BannerMapper2 get() {
    // The provider is asked again on every call, so whether the MerchantMapper is shared depends
    // on that provider's scope.
    return newInstance(provider.get());
  }

  public static BannerMapper2Factory create(Provider<MerchantMapper> provider) {
    return new BannerMapper2Factory(provider);
  }

  public static BannerMapper2 newInstance(MerchantMapper merchantMapper) {
    return new BannerMapper2(merchantMapper);
  }
}
