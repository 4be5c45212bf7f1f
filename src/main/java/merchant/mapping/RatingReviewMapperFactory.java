package merchant.mapping;

import dagger.internal.Factory;

/**
 * Hands out RatingReviewMapper instances that take no dependencies. One shared factory instance
 * lives in a nested holder, which the JVM initializes on the first getInstance call. get and
 * newInstance still construct a new mapper every time.
 */
public final class RatingReviewMapperFactory implements Factory<RatingReviewMapper> {
  @Override
  public RatingReviewMapper get() {
    return newInstance();
  }

  public static RatingReviewMapperFactory getInstance() {
    return Holder.getInstance();
  }

  public static RatingReviewMapper newInstance() {
    return new RatingReviewMapper();
  }

  private static final class Holder {
    private static final RatingReviewMapperFactory INSTANCE = new RatingReviewMapperFactory();

    static RatingReviewMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
