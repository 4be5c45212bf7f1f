/*
 * Exposes the provideNavigator method of OrderTrackingModule as a provider. Each get asks the
 * module again with no caching, so whether callers share a navigator depends on the module.
 */
package com.calleria.feature_order.orderTracking.di;

import com.calleria.feature_order.orderTracking.presentation.OrderTrackingEvent;
import com.calleria.utils.navigation.NavigationEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<NavigationEvents<OrderTrackingEvent>> {
  private final OrderTrackingModule module;

  public NavigatorFactory(OrderTrackingModule module) {
    this.module = module;
  }

  @Override
  public NavigationEvents<OrderTrackingEvent> get() {
    return provideNavigator(module);
  }

  public static NavigatorFactory create(OrderTrackingModule module) {
    return new NavigatorFactory(module);
  }

  public static NavigationEvents<OrderTrackingEvent> provideNavigator(OrderTrackingModule instance) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }
}
