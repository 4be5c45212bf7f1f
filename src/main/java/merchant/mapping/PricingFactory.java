package merchant.mapping;

import dagger.internal.Factory;

/**
 * Hands out Pricing objects with no dependencies. The factory is a single lazily created shared
 * instance, while get and newInstance build a new Pricing per call.
 */
public final class PricingFactory implements Factory<Pricing> {
  @Override
  public Pricing get() {
    return newInstance();
  }

  public static PricingFactory getInstance() {
    return Holder.getInstance();
  }

  public static Pricing newInstance() {
    return new Pricing();
  }

  private static final class Holder {
    private static final PricingFactory INSTANCE = new PricingFactory();

    static PricingFactory getInstance() {
      return INSTANCE;
    }
  }
}
