/*
 * Hands out AdditionalDataMapper instances that take no dependencies. The factory itself is one
 * shared instance held in a nested holder class, while get and newInstance construct a new mapper
 * on every call.
 */
package merchant.mapping;

import dagger.internal.Factory;

public final class AdditionalDataMapperFactory implements Factory<AdditionalDataMapper> {
  @Override
  public AdditionalDataMapper get() {
    return newInstance();
  }

  public static AdditionalDataMapperFactory getInstance() {
    return Holder.getInstance();
  }

  public static AdditionalDataMapper newInstance() {
    return new AdditionalDataMapper();
  }

  /**
   * The JVM initializes Holder only when getInstance first touches it, so INSTANCE is created
   * lazily and once, with no explicit locking.
   */
  private static final class Holder {
    private static final AdditionalDataMapperFactory INSTANCE = new AdditionalDataMapperFactory();

    static AdditionalDataMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
