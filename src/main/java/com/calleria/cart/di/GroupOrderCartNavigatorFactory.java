/*
 * Exposes the NavigationEvents bus for group-order cart targets through
 * CartModule.provideGroupOrderNavigationBus. It follows the same pattern as CartNavigatorFactory,
 * but it reads a separate module method, and its bus is typed by GroupOrderCartNavigationTarget.
 */
package com.calleria.cart.di;

import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartNavigationTarget;
import com.calleria.utils.navigation.NavigationEvents;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupOrderCartNavigatorFactory implements Factory<NavigationEvents<GroupOrderCartNavigationTarget>> {
  private final CartModule module;

  public GroupOrderCartNavigatorFactory(CartModule module) {
    this.module = module;
  }

  @Override
  public NavigationEvents<GroupOrderCartNavigationTarget> get() {
    return provideGroupOrderCartNavigator(module);
  }

  public static GroupOrderCartNavigatorFactory create(CartModule module) {
    return new GroupOrderCartNavigatorFactory(module);
  }

  public static NavigationEvents<GroupOrderCartNavigationTarget> provideGroupOrderCartNavigator(
      CartModule instance) {
    // A null bus from the module triggers NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupOrderNavigationBus());
  }
}
