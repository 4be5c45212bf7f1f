/*
 * Adapts ValvabexScheduleViewModelProvider to the ValvabexScheduleView interface. create(handle)
 * delegates straight to the wrapped provider, and createFactoryProvider exposes one adapter as a
 * Dagger provider.
 */
package com.obnerel.albevo.valvabex_schedule.presentation;

import androidx.lifecycle.SavedStateHandle;

public final class ValvabexScheduleViewModelFactoryImpl implements ValvabexScheduleView {
  private final ValvabexScheduleViewModelProvider factory;

  ValvabexScheduleViewModelFactoryImpl(ValvabexScheduleViewModelProvider factory) {
    this.factory = factory;
  }

  public static dagger.internal.Provider<ValvabexScheduleView> createFactoryProvider(
      ValvabexScheduleViewModelProvider factory) {
    // The adapter is built once here, and every get() on the returned provider yields that same
    // object.
    return dagger.internal.InstanceFactory.create(new ValvabexScheduleViewModelFactoryImpl(factory));
  }

  @Override
  public ValvabexScheduleViewModel create(SavedStateHandle handle) {
    return factory.create(handle);
  }
}
