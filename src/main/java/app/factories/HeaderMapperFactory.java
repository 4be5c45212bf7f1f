/*
 * Supplies HeaderMapper objects, which need no dependencies. create() returns one shared factory
 * held in a nested class, and get() builds a new HeaderMapper on each call.
 */
package app.factories;

import dagger.internal.Factory;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class HeaderMapperFactory implements Factory<HeaderMapper> {
  @Override
  public HeaderMapper get() {
    return newInstance();
  }

  public static HeaderMapperFactory create() {
    return SingletonHolder.getInstance();
  }

  public static HeaderMapper newInstance() {
    return new HeaderMapper();
  }

  private static final class SingletonHolder {
    /**
     * The JVM initializes the holder class once, when create() first reads it, so all callers
     * receive this same instance.
     */
    private static final HeaderMapperFactory instance = new HeaderMapperFactory();

    static HeaderMapperFactory getInstance() {
      return instance;
    }
  }
}
