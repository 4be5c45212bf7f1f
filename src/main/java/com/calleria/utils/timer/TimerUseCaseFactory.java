/*
 * Builds a TimerUseCase around a TimeFormatter. The constructor keeps the provider, and get()
 * resolves it on every call and hands the result to newInstance, so each call yields a new use
 * case.
 */
package com.calleria.utils.timer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerUseCaseFactory implements Factory<TimerUseCase> {
  private final Provider<TimeFormatter> timerProvider;

  public TimerUseCaseFactory(Provider<TimeFormatter> timerProvider) {
    this.timerProvider = timerProvider;
  }

  public static TimerUseCaseFactory create(Provider<TimeFormatter> timerProvider) {
    return new TimerUseCaseFactory(timerProvider);
  }

  public static TimerUseCase newInstance(TimeFormatter timer) {
    return new TimerUseCase(timer);
  }

  @Override
  public TimerUseCase get() {
    return newInstance(timerProvider.get());
  }
}
