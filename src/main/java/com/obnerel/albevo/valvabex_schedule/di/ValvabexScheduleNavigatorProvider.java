/*
 * Supplies the schedule navigator by calling provideRouter on the module it was given, on every
 * get. It does no caching itself; the component wraps it in DoubleCheck to obtain a single
 * instance.
 */
package com.obnerel.albevo.valvabex_schedule.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.valvabex_schedule.presentation.ValvabexScheduleNavigationEvent;

public final class ValvabexScheduleNavigatorProvider implements
    dagger.internal.Factory<NavigationEvents<ValvabexScheduleNavigationEvent>> {
  private final ValvabexScheduleModule moduleProvider;

  public ValvabexScheduleNavigatorProvider(ValvabexScheduleModule moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  public static ValvabexScheduleNavigatorProvider create(ValvabexScheduleModule moduleProvider) {
    return new ValvabexScheduleNavigatorProvider(moduleProvider);
  }

  public static NavigationEvents<ValvabexScheduleNavigationEvent> provideNavigator(
      ValvabexScheduleModule instance) {
    // A null from provideRouter raises an exception here instead of being handed to the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }

  @Override
  public NavigationEvents<ValvabexScheduleNavigationEvent> get() {
    return provideNavigator(moduleProvider);
  }
}
