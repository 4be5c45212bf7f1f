/*
 * Builds a MerchantDtoMapper around a MerchantMapper. get() resolves the mapper through the
 * provider at call time and passes it to the static provideSession, which constructs a new
 * instance on every call.
 */
package app.inject.service;

import merchant.mapping.MerchantMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<MerchantDtoMapper> {
  private final Provider<MerchantMapper> provider;

  public SessionFactory(final Provider<MerchantMapper> provider) {
    this.provider = provider;
  }

  public static SessionFactory create(final Provider<MerchantMapper> provider) {
    return new SessionFactory(provider);
  }

  public static MerchantDtoMapper provideSession(final MerchantMapper merchantMapper) {
    return new MerchantDtoMapper(merchantMapper);
  }

  @Override
  public MerchantDtoMapper get() {
    return provideSession(provider.get());
  }
}
