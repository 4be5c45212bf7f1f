/*
 * Hands AddressDetailMapper objects to Dagger; the factory itself is one shared object, yet each
 * get() builds a fresh mapper, so no mapper is reused.
 */
package app.form;

import dagger.internal.Factory;

public final class AddressDetailMapper_Factory implements Factory<AddressDetailMapper> {
  @Override
  public AddressDetailMapper get() {
    return newInstance();
  }

  public static AddressDetailMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static AddressDetailMapper newInstance() {
    return new AddressDetailMapper();
  }

  /**
   * JVM class loading builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AddressDetailMapper_Factory INSTANCE = new AddressDetailMapper_Factory();

    static AddressDetailMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
