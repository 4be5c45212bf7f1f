/*
 * Produces ProductMapper objects. get() takes a MerchantMapper from the stored provider, and
 * newInstance passes it to the ProductMapper constructor, giving a new mapper per call.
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
public final class ProviderFactory implements Factory<ProductMapper> {
  private final Provider<MerchantMapper> provider;

  public ProviderFactory(Provider<MerchantMapper> provider) {
    this.provider = provider;
  }

  @Override
  public ProductMapper get() {
    return newInstance(provider.get());
  }

  // Equivalent to the constructor: it only stores the provider and requests nothing from it until
  // get() runs.
  public static ProviderFactory create(Provider<MerchantMapper> provider) {
    return new ProviderFactory(provider);
  }

  public static ProductMapper newInstance(MerchantMapper productMapper) {
    return new ProductMapper(productMapper);
  }
}
