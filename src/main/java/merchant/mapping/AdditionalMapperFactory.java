/*
 * Builds an AdditionalMapper from an AdditionalDataMapper, the type AdditionalDataMapperFactory
 * produces. get resolves that dependency through the stored provider on each call and passes it to
 * provide, which constructs a new AdditionalMapper every time.
 */
package merchant.mapping;

import dagger.internal.Factory;

public final class AdditionalMapperFactory implements Factory<AdditionalMapper> {
  private final javax.inject.Provider<AdditionalDataMapper> categoryProvider;

  public AdditionalMapperFactory(javax.inject.Provider<AdditionalDataMapper> categoryProvider) {
    this.categoryProvider = categoryProvider;
  }

  @Override
  public AdditionalMapper get() {
    return provide(categoryProvider.get());
  }

  public static AdditionalMapperFactory create(javax.inject.Provider<AdditionalDataMapper> categoryProvider) {
    return new AdditionalMapperFactory(categoryProvider);
  }

  public static AdditionalMapper provide(AdditionalDataMapper category) {
    return new AdditionalMapper(category);
  }
}
