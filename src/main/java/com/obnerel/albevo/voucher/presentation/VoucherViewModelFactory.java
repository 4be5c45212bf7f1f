/*
 * Adapts VoucherViewModelProvider to the VoucherViewModelOwner interface, so a caller holding only
 * a SavedStateHandle can get a VoucherViewModel. create wraps one instance in Dagger's
 * InstanceFactory, which returns that same object every time.
 */
package com.obnerel.albevo.voucher.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class VoucherViewModelFactory implements VoucherViewModelOwner {

    private final VoucherViewModelProvider viewModelProvider;

    VoucherViewModelFactory(VoucherViewModelProvider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static Provider<VoucherViewModelOwner> create(VoucherViewModelProvider viewModelProvider) {
        return InstanceFactory.create(new VoucherViewModelFactory(viewModelProvider));
    }

    /**
     * Each call forwards to createViewModel, which builds a new view model.
     */
    @Override
    public VoucherViewModel create(SavedStateHandle handle) {
        return viewModelProvider.createViewModel(handle);
    }
}
