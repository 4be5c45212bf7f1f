/*
 * Keeps a provider of the schedule view-model holder and offers a static setter that writes a
 * given holder straight into a SnoosendScheduleFragment's viewModelFactory field.
 */
package com.calleria.feature_delivery.presentation.shedule;

import javax.inject.Provider;

public final class SnoosendScheduleFragmentMembersInjector  {
  private final Provider<ScheduleViewModelHolder> factoryProvider;

  public SnoosendScheduleFragmentMembersInjector(
      Provider<ScheduleViewModelHolder> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static void injectFactory(
      SnoosendScheduleFragment instance, ScheduleViewModelHolder factory) {
    instance.viewModelFactory = factory;
  }
}
