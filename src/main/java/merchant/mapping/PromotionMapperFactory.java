package merchant.mapping;

import dagger.internal.Factory;

/**
 * Hands out PromotionMapper instances that take no dependencies. The factory itself is one shared
 * instance kept in a lazily loaded holder class, while each get or newInstance call constructs a
 * new mapper.
 */
public final class PromotionMapperFactory implements Factory<PromotionMapper> {
  @Override
  public PromotionMapper get() {
    return newInstance();
  }

  public static PromotionMapperFactory getInstance() {
    return Holder.getInstance();
  }

  public static PromotionMapper newInstance() {
    return new PromotionMapper();
  }

  private static final class Holder {
    private static final PromotionMapperFactory INSTANCE = new PromotionMapperFactory();

    static PromotionMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
