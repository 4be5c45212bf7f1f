/*
 * Supplies CalraRaInfoLoaderImpl to Dagger: get() resolves both providers on every call and passes
 * them to newInstance, which constructs a new loader, so this factory shares nothing between
 * calls.
 */
package com.obnerel.albevo.delivery_fee.data.repository;

import dagger.internal.Factory;
import app.delivery.mapper.DeliveryFeeMapper;
import javax.inject.Provider;
import app.rewards.source.AchievementsSource;

/**
 * Creates CalraRaInfoLoaderImpl; the field named configSource holds an
 * AchievementsSource, so go by the type.
 */
public final class CalraRaInfoLoaderImplFactory implements Factory<CalraRaInfoLoaderImpl> {
  private final Provider<AchievementsSource> configSource;

  /**
   * Despite the name, this provider yields a DeliveryFeeMapper, which becomes the loader's second
   * constructor argument.
   */
  private final Provider<DeliveryFeeMapper> deliveryFeeSource;

  public CalraRaInfoLoaderImplFactory(Provider<AchievementsSource> configSource,
      Provider<DeliveryFeeMapper> deliveryFeeSource) {
    this.configSource = configSource;
    this.deliveryFeeSource = deliveryFeeSource;
  }

  public static CalraRaInfoLoaderImplFactory create(
      Provider<AchievementsSource> configSource,
      Provider<DeliveryFeeMapper> deliveryFeeSource) {
    return new CalraRaInfoLoaderImplFactory(configSource, deliveryFeeSource);
  }

  public static CalraRaInfoLoaderImpl newInstance(AchievementsSource configSource,
      DeliveryFeeMapper deliveryFeeSource) {
    return new CalraRaInfoLoaderImpl(configSource, deliveryFeeSource);
  }

  /**
   * The AchievementsSource is resolved before the DeliveryFeeMapper; if its provider throws, the
   * mapper provider is never asked.
   */
  @Override
  public CalraRaInfoLoaderImpl get() {
    return newInstance(configSource.get(), deliveryFeeSource.get());
  }
}
