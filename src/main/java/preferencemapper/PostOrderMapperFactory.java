package preferencemapper;

import app.postorder.mapping.ReplacementBlockMapper;

import dagger.internal.Factory;

/**
 * Unscoped factory for the suggestion blocks' mapper: every get() builds a new one.
 */
public final class PostOrderMapperFactory implements Factory<ReplacementBlockMapper> {
  @Override
  public ReplacementBlockMapper get() {
    return newInstance();
  }

  public static PostOrderMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReplacementBlockMapper newInstance() {
    return new ReplacementBlockMapper();
  }

  private static final class InstanceHolder {
    private static final PostOrderMapperFactory INSTANCE = new PostOrderMapperFactory();
  }
}
