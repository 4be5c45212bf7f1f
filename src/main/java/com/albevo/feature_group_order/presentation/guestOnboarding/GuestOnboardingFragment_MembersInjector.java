/*
 * Sets a fragment's viewModelFactory field to a given GuestOnboardingViewModelFactory; the static
 * injectFactory does this work without needing an instance of this class.
 */
package com.albevo.feature_group_order.presentation.guestOnboarding;

import javax.inject.Provider;

public final class GuestOnboardingFragment_MembersInjector {
  private final Provider<GuestOnboardingViewModelFactory> factoryProvider;

  public GuestOnboardingFragment_MembersInjector(
      Provider<GuestOnboardingViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static void injectFactory(GuestOnboardingFragment instance,
      GuestOnboardingViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
