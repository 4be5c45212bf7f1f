/*
 * Supplies new PolygonMapper instances to Dagger through a single shared factory. These mappers
 * feed ConfiguredServiceFactory.
 */
package app.fenterix.mapper;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<PolygonMapper> {
  @Override
  public PolygonMapper get() {
    return newInstance();
  }

  public static RepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PolygonMapper newInstance() {
    return new PolygonMapper();
  }

  /**
   * Initialized on the first create() call, so the JVM creates exactly one INSTANCE.
   */
  private static final class InstanceHolder {
    static final RepositoryFactory INSTANCE = new RepositoryFactory();
  }
}
