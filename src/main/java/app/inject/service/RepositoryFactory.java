/*
 * Builds a SubcategoryDtoMapper around a MerchantMapper. get() resolves the mapper through the
 * provider on each call and passes it to the static provideRepository, which constructs a new
 * mapper every time, so this factory keeps no instance.
 */
package app.inject.service;

import merchant.mapping.MerchantMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<SubcategoryDtoMapper> {
  private final Provider<MerchantMapper> provider;

  public RepositoryFactory(final Provider<MerchantMapper> provider) {
    this.provider = provider;
  }

  public static RepositoryFactory create(final Provider<MerchantMapper> provider) {
    return new RepositoryFactory(provider);
  }

  public static SubcategoryDtoMapper provideRepository(final MerchantMapper merchantMapper) {
    return new SubcategoryDtoMapper(merchantMapper);
  }

  @Override
  public SubcategoryDtoMapper get() {
    return provideRepository(provider.get());
  }
}
