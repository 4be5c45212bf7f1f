/*
 * Adapts GuestGroupOrderViewModel_Factory to the GuestOnboardingViewModelFactory interface. A
 * caller that holds only that interface can then build a GuestGroupOrderViewModel from a
 * SavedStateHandle.
 */
package com.albevo.feature_group_order.presentation.guestOnboarding;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class GuestGroupOrderViewModelFactory_Impl implements GuestOnboardingViewModelFactory {
  private final GuestGroupOrderViewModel_Factory viewModelFactory;

  GuestGroupOrderViewModelFactory_Impl(GuestGroupOrderViewModel_Factory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public GuestGroupOrderViewModel create(SavedStateHandle handle) {
    return viewModelFactory.get(handle);
  }

  public static Provider<GuestOnboardingViewModelFactory> createProvider(
      GuestGroupOrderViewModel_Factory viewModelFactory) {
    // InstanceFactory wraps this one adapter, so every get() on the returned provider hands back
    // the same object.
    return InstanceFactory.create(new GuestGroupOrderViewModelFactory_Impl(viewModelFactory));
  }
}
