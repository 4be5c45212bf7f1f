/*
 * Supplies the CoroutineContext returned by SeldeTorModule.Companion.provideIoContext and fails if
 * that method returns null. One shared factory instance is held lazily, but each get calls the
 * module method again.
 */
package com.albevo.feature_recent_orders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextProvider implements Factory<CoroutineContext> {
  private static final class SingletonHolder {
    private static final CoroutineContextProvider INSTANCE = new CoroutineContextProvider();
  }

  public static CoroutineContextProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static CoroutineContext provideCoroutineContext() {
    return Preconditions.checkNotNullFromProvides(SeldeTorModule.Companion.provideIoContext());
  }

  @Override
  public CoroutineContext get() {
    return provideCoroutineContext();
  }
}
