/*
 * Supplies the NavigationEvents<OrderRateEffect> stream for the rating view model by calling
 * OrderRateModule.Companion.provideNavigator on each get(). The call needs no argument, so one
 * stateless factory instance is shared.
 */
package com.albevo.order_rate.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.order_rate.presentation.OrderRateEffect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationFactory implements Factory<NavigationEvents<OrderRateEffect>> {
  public static NavigationFactory create() {
    return NavigationFactory.InstanceHolder.INSTANCE;
  }

  public static NavigationEvents<OrderRateEffect> provideNavigation() {
    return Preconditions.checkNotNullFromProvides(OrderRateModule.Companion.provideNavigator());
  }

  @Override
  public NavigationEvents<OrderRateEffect> get() {
    return provideNavigation();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first create() call.
   */
  private static final class InstanceHolder {
    private static final NavigationFactory INSTANCE = new NavigationFactory();
  }
}
