/*
 * Supplies the NavigationEvents channel for SeltaRiaNavEvent by asking the SeltaRiaModule's
 * provideNavigator, with no other inputs.
 */
package com.albevo.feature_garrino_flash_sales.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.feature_garrino_flash_sales.presentation.SeltaRiaNavEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<NavigationEvents<SeltaRiaNavEvent>> {
  private final SeltaRiaModule module;

  public NavigatorFactory(SeltaRiaModule module) {
    this.module = module;
  }

  @Override
  public NavigationEvents<SeltaRiaNavEvent> get() {
    // Calls the module on each get; the component's DoubleCheck wrapper is what makes one
    // navigator per component.
    return newInstance(module);
  }

  public static NavigatorFactory create(SeltaRiaModule module) {
    return new NavigatorFactory(module);
  }

  public static NavigationEvents<SeltaRiaNavEvent> newInstance(SeltaRiaModule module) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNavigator());
  }
}
