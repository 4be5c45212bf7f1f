package merchant.mapping;

import dagger.internal.Factory;

/**
 * Hands out MerchantHeaderMapper instances that need no dependencies. A single factory instance
 * lives in a lazily loaded holder class, while get and newInstance still construct a new mapper
 * each call.
 */
public final class MerchantHeaderMapperFactory implements Factory<MerchantHeaderMapper> {
  @Override
  public MerchantHeaderMapper get() {
    return newInstance();
  }

  public static MerchantHeaderMapperFactory getInstance() {
    return Holder.getInstance();
  }

  public static MerchantHeaderMapper newInstance() {
    return new MerchantHeaderMapper();
  }

  /**
   * Holder is initialized by the JVM on the first getInstance call, which creates INSTANCE once
   * without explicit synchronization.
   */
  private static final class Holder {
    private static final MerchantHeaderMapperFactory INSTANCE = new MerchantHeaderMapperFactory();

    static MerchantHeaderMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
