/*
 * Factory for MerchantsListMapper that is itself a single lazily made object: create returns the
 * one instance held by InstanceHolder, set up on first use, while get and newInstance build a new
 * mapper on every call.
 */
package com.albevo.feature_merchants_map.presentation.list;

import dagger.internal.Factory;

public final class MerchantsListStateProvider implements Factory<MerchantsListMapper> {
  @Override
  public MerchantsListMapper get() {
    return newInstance();
  }

  public static MerchantsListStateProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static MerchantsListMapper newInstance() {
    return new MerchantsListMapper();
  }

  private static final class InstanceHolder {
    private static final MerchantsListStateProvider INSTANCE = new MerchantsListStateProvider();
  }
}
