/*
 * Adapts ShareGroupOrderViewModel_Factory to ShareGroupOrderViewModelProvider by passing each
 * SavedStateHandle through to the wrapped factory's get.
 */
package com.albevo.feature_group_order.presentation.shareGroupOrder;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ShareGroupOrderViewModelFactory_Impl implements ShareGroupOrderViewModelProvider {
  private final ShareGroupOrderViewModel_Factory delegate;

  ShareGroupOrderViewModelFactory_Impl(ShareGroupOrderViewModel_Factory delegate) {
    this.delegate = delegate;
  }

  @Override
  public ShareGroupOrderViewModel create(SavedStateHandle handle) {
    return delegate.get(handle);
  }

  public static Provider<ShareGroupOrderViewModelProvider> createProvider(
      ShareGroupOrderViewModel_Factory delegate) {
    // InstanceFactory wraps this one adapter, so every get() on the returned provider yields the
    // same object.
    return InstanceFactory.create(new ShareGroupOrderViewModelFactory_Impl(delegate));
  }
}
