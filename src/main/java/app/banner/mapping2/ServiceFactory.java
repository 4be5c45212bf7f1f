/*
 * Dagger factory for BannerMapper2: create() hands out one shared factory held in a nested holder
 * class, while get() and newInstance() build a new mapper on every call.
 */
package app.banner.mapping2;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<BannerMapper2> {
  public static ServiceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static BannerMapper2 newInstance() {
    return new BannerMapper2();
  }

  @Override
  public BannerMapper2 get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final ServiceFactory INSTANCE = new ServiceFactory();

    static ServiceFactory getInstance() {
      return INSTANCE;
    }
  }
}
