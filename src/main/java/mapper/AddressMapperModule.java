package mapper;

import app.mapper.address.AddressDetailMapper;
import dagger.internal.Factory;

/**
 * Dagger factory of the address detail mapper that AddressMapperFactory wraps.
 */
public final class AddressMapperModule implements Factory<AddressDetailMapper> {

  public static AddressMapperModule create() {
    return new AddressMapperModule();
  }

  public static AddressDetailMapper newInstance() {
    return new AddressDetailMapper();
  }

  @Override
  public AddressDetailMapper get() {
    return newInstance();
  }
}
