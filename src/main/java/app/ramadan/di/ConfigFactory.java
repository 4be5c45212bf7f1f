/*
 * Dagger factory for RamadanTimesMapper that keeps no state: create returns one shared factory
 * from the holder class, and each get calls the RamadanTimerModule companion provider again.
 */
package app.ramadan.di;

import app.ramadan.mapping.RamadanTimesMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<RamadanTimesMapper> {
  public static ConfigFactory create() {
    return InstanceHolder.getInstance();
  }

  public static RamadanTimesMapper provideConfig() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RamadanTimerModule.Companion.provideRamadanTimerMapper());
  }

  @Override
  public RamadanTimesMapper get() {
    return provideConfig();
  }

  private static final class InstanceHolder {
    private static final ConfigFactory INSTANCE = new ConfigFactory();

    static ConfigFactory getInstance() {
      return INSTANCE;
    }
  }
}
