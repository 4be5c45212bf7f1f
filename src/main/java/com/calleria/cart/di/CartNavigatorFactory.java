/*
 * Exposes the NavigationEvents bus for cart navigation targets by delegating to
 * CartModule.provideNavigationBus. It holds the module itself and no providers, so whether
 * repeated calls return the same bus depends entirely on CartModule.
 */
package com.calleria.cart.di;

import com.calleria.cart.presentation.cart.CartNavigationTarget;
import com.calleria.utils.navigation.NavigationEvents;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartNavigatorFactory implements Factory<NavigationEvents<CartNavigationTarget>> {
  private final CartModule module;

  public CartNavigatorFactory(CartModule module) {
    this.module = module;
  }

  @Override
  public NavigationEvents<CartNavigationTarget> get() {
    return provideCartNavigator(module);
  }

  public static CartNavigatorFactory create(CartModule module) {
    return new CartNavigatorFactory(module);
  }

  public static NavigationEvents<CartNavigationTarget> provideCartNavigator(CartModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing bus fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationBus());
  }
}
