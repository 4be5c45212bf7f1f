package app.transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * A {@link Transition} that does nothing.
 *
 * @param <R> The type of resource that will be animated.
 */
public class NoTransition<R> implements Transition<R> {
  /**
   * One shared instance serves every type parameter, because the class holds no state.
   */
  static final NoTransition<?> INSTANCE = new NoTransition<>();
  private static final TransitionFactory<?> FACTORY = new NoTransitionFactory<>();

  /**
   * Returns a {@link TransitionFactory} that will always return an instance of this class.
   */
  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> factory() {
    // This unchecked cast is sound only because the factory and its product are stateless.
    return (TransitionFactory<R>) FACTORY;
  }

  /**
   * Returning false tells Glide that the transition did not set the resource, so the target must
   * set it.
   */
  @Override
  public boolean transition(R current, Transition.ViewAdapter adapter) {
    // Do nothing.
    return false;
  }

  /** Factory class that produces {@link NoTransition}. */
  public static class NoTransitionFactory<R> implements TransitionFactory<R> {
    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
      // The data source and the first-resource flag are ignored.
      return (Transition<R>) NoTransition.INSTANCE;
    }
  }
}
