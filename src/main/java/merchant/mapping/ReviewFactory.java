package merchant.mapping;

import dagger.internal.Factory;

/**
 * Hands out Review objects with no dependencies. The factory is one lazily created shared
 * instance, while get and newInstance create a new Review on every call.
 */
public final class ReviewFactory implements Factory<Review> {
  @Override
  public Review get() {
    return newInstance();
  }

  public static ReviewFactory getInstance() {
    return Holder.getInstance();
  }

  public static Review newInstance() {
    return new Review();
  }

  private static final class Holder {
    private static final ReviewFactory INSTANCE = new ReviewFactory();

    static ReviewFactory getInstance() {
      return INSTANCE;
    }
  }
}
