/*
 * Adapts StartGroupOrderViewModel_Factory to the StartGroupOrderView interface by passing each
 * SavedStateHandle through to the wrapped factory's get.
 */
package com.albevo.feature_group_order.presentation.startGroupOrder;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class StartGroupOrderViewModelFactory_Impl implements StartGroupOrderView {
  private final StartGroupOrderViewModel_Factory delegate;

  StartGroupOrderViewModelFactory_Impl(StartGroupOrderViewModel_Factory delegate) {
    this.delegate = delegate;
  }

  @Override
  public StartGroupOrderViewModel create(SavedStateHandle handle) {
    return delegate.get(handle);
  }

  public static Provider<StartGroupOrderView> createProvider(
      StartGroupOrderViewModel_Factory delegate) {
    // InstanceFactory wraps this single adapter, so every get() on the returned provider returns
    // the same object.
    return InstanceFactory.create(new StartGroupOrderViewModelFactory_Impl(delegate));
  }
}
