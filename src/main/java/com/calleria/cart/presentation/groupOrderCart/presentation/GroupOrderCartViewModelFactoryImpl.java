/*
 * Adapts a GroupOrderCartViewModel_Factory to the GroupOrderCartViewModel2 interface, so a caller
 * passes only a SavedStateHandle while the wrapped factory supplies every other dependency.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class GroupOrderCartViewModelFactoryImpl
   implements GroupOrderCartViewModel2 {

    private final GroupOrderCartViewModel_Factory factory;

    GroupOrderCartViewModelFactoryImpl(
            GroupOrderCartViewModel_Factory factory) {
        this.factory = factory;
    }

    @Override
    public GroupOrderCartViewModel create(SavedStateHandle handle) {
        // Each call yields a new view model.
        return factory.get(handle);
    }

    public static Provider<GroupOrderCartViewModel2> create(
            GroupOrderCartViewModel_Factory factory) {
        // The provider from InstanceFactory returns this one adapter on every get.
        return InstanceFactory.create(new GroupOrderCartViewModelFactoryImpl(factory));
    }
}
