/*
 * Adapts ManageGroupOrderMembersViewModel_Factory to ManageGroupOrderViewModelHost. create
 * forwards the SavedStateHandle to the wrapped factory, which builds a new
 * ManageGroupOrderMembersViewModel each time.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ManageGroupOrderMembersViewModelFactory_Impl implements ManageGroupOrderViewModelHost {
  private final ManageGroupOrderMembersViewModel_Factory viewModelFactory;

  ManageGroupOrderMembersViewModelFactory_Impl(
      ManageGroupOrderMembersViewModel_Factory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public ManageGroupOrderMembersViewModel create(SavedStateHandle handle) {
    return viewModelFactory.get(handle);
  }

  public static Provider<ManageGroupOrderViewModelHost> createProvider(
      ManageGroupOrderMembersViewModel_Factory viewModelFactory) {
    // InstanceFactory wraps this single adapter, so every get() on the returned provider gives
    // back the same object.
    return InstanceFactory.create(new ManageGroupOrderMembersViewModelFactory_Impl(viewModelFactory));
  }
}
