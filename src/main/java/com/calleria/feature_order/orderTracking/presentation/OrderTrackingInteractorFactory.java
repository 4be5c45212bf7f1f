/*
 * Dagger factory whose get and newInstance each build a fresh MapInfoMapper with no arguments,
 * while create always returns the one shared factory held by InstanceHolder, which the JVM
 * initializes on first access.
 */
package com.calleria.feature_order.orderTracking.presentation;

import dagger.internal.Factory;

public final class OrderTrackingInteractorFactory implements Factory<MapInfoMapper> {
  @Override
  public MapInfoMapper get() {
    return newInstance();
  }

  public static OrderTrackingInteractorFactory create() {
    return InstanceHolder.instance();
  }

  public static MapInfoMapper newInstance() {
    return new MapInfoMapper();
  }

  private static final class InstanceHolder {
    private static final OrderTrackingInteractorFactory INSTANCE = new OrderTrackingInteractorFactory();

    static OrderTrackingInteractorFactory instance() {
      return INSTANCE;
    }
  }
}
