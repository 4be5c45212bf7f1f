/*
 * Builds SectionMapper objects. get() asks the stored MerchantMapper provider for an instance on
 * every call and passes it to newInstance, which invokes the SectionMapper constructor.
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
public final class SectionMapperFactory implements Factory<SectionMapper> {
  private final Provider<MerchantMapper> provider;

  public SectionMapperFactory(Provider<MerchantMapper> provider) {
    // The provider is only stored here; nothing is requested from it until get() runs.
    this.provider = provider;
  }

  @Override
  public SectionMapper get() {
    return newInstance(provider.get());
  }

  public static SectionMapperFactory create(Provider<MerchantMapper> provider) {
    return new SectionMapperFactory(provider);
  }

  public static SectionMapper newInstance(MerchantMapper merchantMapper) {
    return new SectionMapper(merchantMapper);
  }
}
