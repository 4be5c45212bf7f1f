package com.obnerel.albevo.delivery_fee.data.repository;

import com.obnerel.albevo.favorites.main.di.Factory;
import app.delivery.mapper.DeliveryFeeMapper;
import ji.a_2;
import app.rewards.source.AchievementsSource;

/**
 * Creates CalraRaInfoLoaderImpl; the field named configSource holds an
 * AchievementsSource, so go by the type.
 */
public final class CalraRaInfoLoaderImplFactory implements Factory<CalraRaInfoLoaderImpl> {
  private final a_2<AchievementsSource> configSource;

  private final a_2<DeliveryFeeMapper> deliveryFeeSource;

  public CalraRaInfoLoaderImplFactory(a_2<AchievementsSource> configSource,
      a_2<DeliveryFeeMapper> deliveryFeeSource) {
    this.configSource = configSource;
    this.deliveryFeeSource = deliveryFeeSource;
  }

  public static CalraRaInfoLoaderImplFactory create(
      a_2<AchievementsSource> configSource,
      a_2<DeliveryFeeMapper> deliveryFeeSource) {
    return new CalraRaInfoLoaderImplFactory(configSource, deliveryFeeSource);
  }

  public static CalraRaInfoLoaderImpl newInstance(AchievementsSource configSource,
      DeliveryFeeMapper deliveryFeeSource) {
    return new CalraRaInfoLoaderImpl(configSource, deliveryFeeSource);
  }

  @Override
  public CalraRaInfoLoaderImpl get() {
    // A new loader is built on every call from freshly resolved dependencies.
    return newInstance(configSource.get(), deliveryFeeSource.get());
  }
}
