/*
 * Supplies ThreeDSMapper objects with no dependencies. A single stateless factory instance is kept
 * in a nested holder class and returned by create(), while get() constructs a fresh mapper on each
 * call.
 */
package app.payment.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ThreeDSMapperFactory implements Factory<ThreeDSMapper> {
  @Override
  public ThreeDSMapper get() {
    return newInstance();
  }

  public static ThreeDSMapperFactory create() {
    return SingletonHolder.getInstance();
  }

  public static ThreeDSMapper newInstance() {
    return new ThreeDSMapper();
  }

  private static final class SingletonHolder {
    /**
     * Initialized once, when create() first touches the holder class.
     */
    private static final ThreeDSMapperFactory instance = new ThreeDSMapperFactory();

    static ThreeDSMapperFactory getInstance() {
      return instance;
    }
  }
}
