/*
 * Factory for TimeFormatter that needs no inputs. One shared factory sits in a lazily loaded
 * holder class, while each get() still creates a new TimeFormatter.
 */
package com.calleria.utils.timer;

import dagger.internal.Factory;

public final class TimerModule implements Factory<TimeFormatter> {
  @Override
  public TimeFormatter get() {
    return newInstance();
  }

  public static TimerModule getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeFormatter newInstance() {
    return new TimeFormatter();
  }

  private static final class InstanceHolder {
    private static final TimerModule INSTANCE = new TimerModule();
  }
}
