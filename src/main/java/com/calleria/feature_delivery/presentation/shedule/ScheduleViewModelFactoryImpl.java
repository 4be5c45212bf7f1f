/*
 * Adapts a SnoosendScheduleViewModelProvider to the ScheduleViewModelHolder interface, so a caller
 * can turn a SavedStateHandle into a schedule view model without knowing the provider's own
 * dependencies.
 */
package com.calleria.feature_delivery.presentation.shedule;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ScheduleViewModelFactoryImpl implements ScheduleViewModelHolder {
  private final SnoosendScheduleViewModelProvider viewModelProvider;

  ScheduleViewModelFactoryImpl(SnoosendScheduleViewModelProvider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static Provider<ScheduleViewModelHolder> createFactory(
      SnoosendScheduleViewModelProvider viewModelProvider) {
    // InstanceFactory wraps this single object, so every get on the returned Dagger provider hands
    // back the same factory instance.
    return InstanceFactory.create(new ScheduleViewModelFactoryImpl(viewModelProvider));
  }

  @Override
  public SnoosendScheduleViewModel create(SavedStateHandle stateHandle) {
    return viewModelProvider.get(stateHandle);
  }
}
