/*
 * Dagger factory for ProfileInfoMapper: create hands out one shared factory, built lazily by the
 * holder class on first use, while get and provideProfileInfoMapper construct a new mapper on
 * every call.
 */
package app.mapper;

import dagger.internal.Factory;

public final class ClockFactory implements Factory<ProfileInfoMapper> {
  public static ClockFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ProfileInfoMapper provideProfileInfoMapper() {
    return new ProfileInfoMapper();
  }

  @Override
  public ProfileInfoMapper get() {
    return provideProfileInfoMapper();
  }

  private static final class InstanceHolder {
    private static final ClockFactory INSTANCE = new ClockFactory();

    static ClockFactory getInstance() {
      return INSTANCE;
    }
  }
}
