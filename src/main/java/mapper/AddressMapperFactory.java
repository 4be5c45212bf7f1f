/*
 * Each get() pulls an AddressDetailMapper from the injected provider and passes it to newInstance,
 * the same static path that code outside Dagger can call directly.
 */
package mapper;

import app.mapper.address.AddressDetailMapper;
import app.mapper.address.AddressMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new AddressMapper on every get().
 */
public final class AddressMapperFactory implements Factory<AddressMapper> {
  private final Provider<AddressDetailMapper> detailMapperProvider;

  public AddressMapperFactory(Provider<AddressDetailMapper> detailMapperProvider) {
    this.detailMapperProvider = detailMapperProvider;
  }

  public static AddressMapperFactory create(Provider<AddressDetailMapper> detailMapperProvider) {
    return new AddressMapperFactory(detailMapperProvider);
  }

  public static AddressMapper newInstance(AddressDetailMapper detailMapper) {
    return new AddressMapper(detailMapper);
  }

  @Override
  public AddressMapper get() {
    // Whether mappers share one detail mapper depends on what the provider returns per get().
    return newInstance(detailMapperProvider.get());
  }
}
