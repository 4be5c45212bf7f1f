/*
 * Dagger factory for DefaultOkHttpConfigurer. create hands out one shared factory instance, and
 * get builds a new configurer through newInstance on every call.
 */
package app.factory;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<DefaultOkHttpConfigurer> {

  /** Singleton holder to lazy-load thread-safe singleton without any synchronization */
  private static final class SingletonHolder {

    private static final ProviderFactory INSTANCE = new ProviderFactory();

    static ProviderFactory getInstance() {
      return INSTANCE;
    }
  }

  public static ProviderFactory create() {
    return SingletonHolder.getInstance();
  }

  public static DefaultOkHttpConfigurer newInstance() {
    return new DefaultOkHttpConfigurer();
  }

  @Override
  public DefaultOkHttpConfigurer get() {
    // Nothing is cached here, so two get calls return two distinct configurers.
    return newInstance();
  }
}
