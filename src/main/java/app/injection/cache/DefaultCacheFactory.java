/*
 * Provides BannerMapper2 instances that need no dependencies. The factory itself is one shared
 * instance, created when SingletonHolder is first used, while get() and provideCache build a new
 * BannerMapper2 on every call.
 */
package app.injection.cache;

import dagger.internal.Factory;

public final class DefaultCacheFactory implements Factory<BannerMapper2> {
  public static DefaultCacheFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static BannerMapper2 provideCache() {
    return new BannerMapper2();
  }

  @Override
  public BannerMapper2 get() {
    return provideCache();
  }

  private static final class SingletonHolder {
    private static final DefaultCacheFactory INSTANCE = new DefaultCacheFactory();

    static DefaultCacheFactory getInstance() {
      return INSTANCE;
    }
  }
}
