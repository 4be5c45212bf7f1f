package rating;

import dagger.internal.Factory;

/**
 * Provides the rating sheet's reasons source; it holds no state, so each get() builds a new one.
 */
public final class RatingServiceModule implements Factory<RatingService> {
  @Override
  public RatingService get() {
    return newInstance();
  }

  public static RatingServiceModule create() {
    return new RatingServiceModule();
  }

  public static RatingService newInstance() {
    return new RatingService();
  }
}
