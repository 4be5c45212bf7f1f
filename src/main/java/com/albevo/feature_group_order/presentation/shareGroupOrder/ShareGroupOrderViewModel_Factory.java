/*
 * Builds ShareGroupOrderViewModel from a SavedStateHandle given on each call and a UserStore;
 * unlike the other group order factories here, it needs no use cases.
 */
package com.albevo.feature_group_order.presentation.shareGroupOrder;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.store.UserStore;

import javax.inject.Provider;

public final class ShareGroupOrderViewModel_Factory {
  private final Provider<UserStore> storeProvider;

  public ShareGroupOrderViewModel_Factory(Provider<UserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public ShareGroupOrderViewModel get(SavedStateHandle savedStateHandle) {
    // The store provider is asked again on every call, and a new view model is returned each time.
    return newInstance(savedStateHandle, storeProvider.get());
  }

  public static ShareGroupOrderViewModel_Factory create(Provider<UserStore> storeProvider) {
    return new ShareGroupOrderViewModel_Factory(storeProvider);
  }

  public static ShareGroupOrderViewModel newInstance(SavedStateHandle savedStateHandle,
      UserStore store) {
    return new ShareGroupOrderViewModel(savedStateHandle, store);
  }
}
