/*
 * get() delegates to the static provideNavigator, which calls UseCaseModule.provideScreenNavigator
 * and rejects a null result with a NullPointerException via checkNotNullFromProvides. The factory
 * holds only the module, so every get() repeats the module call; DaggerValvabexComponent wraps it
 * in DoubleCheck so one stream is shared per component.
 */
package com.obnerel.albevo.valvabex.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.valvabex.presentation.ValvabexNavigation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the valvabex screen navigation event stream from the module.
 */
public final class ValvabexNavigatorFactory implements Factory<NavigationEvents<ValvabexNavigation>> {
  private final UseCaseModule module;

  public ValvabexNavigatorFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public NavigationEvents<ValvabexNavigation> get() {
    return provideNavigator(module);
  }

  public static ValvabexNavigatorFactory create(UseCaseModule module) {
    return new ValvabexNavigatorFactory(module);
  }

  public static NavigationEvents<ValvabexNavigation> provideNavigator(UseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenNavigator());
  }
}
