package com.albevo.feature_garrino_flash_sales.presentation;

import dagger.internal.Factory;

/**
 * Stateless factory: every get() builds a new SeltaRiaUiMapper, so callers never share one
 * mapper through this factory.
 */
public final class SeltaRiaHelperFactory implements Factory<SeltaRiaUiMapper> {
  @Override
  public SeltaRiaUiMapper get() {
    return newInstance();
  }

  public static SeltaRiaHelperFactory create() {
    // One shared factory instance, created lazily and thread-safely when the holder class is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static SeltaRiaUiMapper newInstance() {
    return new SeltaRiaUiMapper();
  }

  private static final class InstanceHolder {
    private static final SeltaRiaHelperFactory INSTANCE = new SeltaRiaHelperFactory();
  }
}
