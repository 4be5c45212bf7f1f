/*
 * Dagger factory for PostOrderItemMapper, which needs no dependencies. create() hands out one
 * shared factory, and every get() goes through newInstance(), so each caller receives its own
 * mapper.
 */
package preferencemapper;

import app.postorder.mapping.PostOrderItemMapper;

import dagger.internal.Factory;

/**
 * Unscoped factory for the replaced items' mapper: every get() builds a new one.
 */
public final class PostOrderPreferenceMapperFactory implements Factory<PostOrderItemMapper> {
  @Override
  public PostOrderItemMapper get() {
    return newInstance();
  }

  public static PostOrderPreferenceMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostOrderItemMapper newInstance() {
    return new PostOrderItemMapper();
  }

  /**
   * The JVM initialises this nested holder only on the first create(), so the single factory is
   * built lazily and only once, with no locking.
   */
  private static final class InstanceHolder {
    private static final PostOrderPreferenceMapperFactory INSTANCE = new PostOrderPreferenceMapperFactory();
  }
}
