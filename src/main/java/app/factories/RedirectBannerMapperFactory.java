/*
 * Supplies RedirectBannerMapper objects, which take no dependencies. The factory itself has no
 * state, so create() hands out one shared instance, while get() still builds a new mapper each
 * time.
 */
package app.factories;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class RedirectBannerMapperFactory implements Factory<RedirectBannerMapper> {
  @Override
  public RedirectBannerMapper get() {
    return newInstance();
  }

  public static RedirectBannerMapperFactory create() {
    return SingletonHolder.getInstance();
  }

  public static RedirectBannerMapper newInstance() {
    return new RedirectBannerMapper();
  }

  private static final class SingletonHolder {
    /**
     * Created once by JVM class initialization when create() first reads it.
     */
    private static final RedirectBannerMapperFactory instance = new RedirectBannerMapperFactory();

    static RedirectBannerMapperFactory getInstance() {
      return instance;
    }
  }
}
