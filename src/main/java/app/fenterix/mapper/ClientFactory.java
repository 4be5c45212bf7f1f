/*
 * Supplies ZoneBannerMapper instances to Dagger. Each get() builds a new mapper, while create()
 * hands out one shared factory because it needs no dependencies.
 */
package app.fenterix.mapper;

import dagger.internal.Factory;

public final class ClientFactory implements Factory<ZoneBannerMapper> {
  @Override
  public ZoneBannerMapper get() {
    return newInstance();
  }

  public static ClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZoneBannerMapper newInstance() {
    return new ZoneBannerMapper();
  }

  /**
   * The JVM initializes this holder only on the first create() call, and its class-initialization
   * rules ensure exactly one INSTANCE exists.
   */
  private static final class InstanceHolder {
    static final ClientFactory INSTANCE = new ClientFactory();
  }
}
