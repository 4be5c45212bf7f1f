/*
 * Dagger factory for the order-selection NavigationEvents; create() returns a single shared
 * instance, and every get() calls SupportModule.Companion.provideSelectOrderNavigator through a
 * null check.
 */
package com.albevo.feature_support.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.feature_support.presentation.selectOrder.SelectOrderAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectOrderNavigatorFactory implements Factory<NavigationEvents<SelectOrderAction>> {
  @Override
  public NavigationEvents<SelectOrderAction> get() {
    return provideSelectOrderNavigator();
  }

  public static SelectOrderNavigatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationEvents<SelectOrderAction> provideSelectOrderNavigator(
      ) {
    // Throws NullPointerException if the module returns null, so a null navigator never reaches
    // the graph.
    return Preconditions.checkNotNullFromProvides(SupportModule.Companion.provideSelectOrderNavigator());
  }

  private static final class InstanceHolder {
    private static final SelectOrderNavigatorFactory INSTANCE = new SelectOrderNavigatorFactory();
  }
}
