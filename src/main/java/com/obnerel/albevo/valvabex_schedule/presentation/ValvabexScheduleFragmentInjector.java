/*
 * Assigns a ValvabexScheduleView to the fragment's viewModelFactory field. The static
 * injectViewModelFactory does the assignment itself, overwrites any earlier value, and never reads
 * the instance's provider field.
 */
package com.obnerel.albevo.valvabex_schedule.presentation;

import javax.inject.Provider;

public final class ValvabexScheduleFragmentInjector {
  private final Provider<ValvabexScheduleView> viewModelFactoryProvider;

  public ValvabexScheduleFragmentInjector(
      Provider<ValvabexScheduleView> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(ValvabexScheduleFragment fragment,
      ValvabexScheduleView viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
