/*
 * Adapts AllBundlesViewModelProvider to the AllBundlesView interface, so a caller that holds only
 * a SavedStateHandle can obtain an AllBundlesViewModel.
 */
package com.albevo.feature_bundle.presentation.all;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AllBundlesViewModelFactory implements AllBundlesView {
  private final AllBundlesViewModelProvider delegateFactory;

  AllBundlesViewModelFactory(AllBundlesViewModelProvider delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  public static Provider<AllBundlesView> create(AllBundlesViewModelProvider delegateFactory) {
    // Wrapped in an InstanceFactory, so every get() on the returned provider hands back this one
    // adapter.
    return InstanceFactory.create(new AllBundlesViewModelFactory(delegateFactory));
  }

  @Override
  public AllBundlesViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }
}
