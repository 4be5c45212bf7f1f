/*
 * Adapts a RedemptionCenterViewModelProvider to the RedemptionCenterViewModelFactory interface:
 * create(SavedStateHandle) forwards the handle and returns the view model built from it.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class RedemptionCenterViewModelFactoryImpl implements RedemptionCenterViewModelFactory {
    private final RedemptionCenterViewModelProvider viewModelProvider;

    RedemptionCenterViewModelFactoryImpl(RedemptionCenterViewModelProvider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Wraps one adapter in a Dagger InstanceFactory, so each get on the returned Provider yields
     * that same object; the package-private constructor makes this the entry point from other
     * packages.
     */
    public static Provider<RedemptionCenterViewModelFactory> create(RedemptionCenterViewModelProvider viewModelProvider) {
        return InstanceFactory.create(new RedemptionCenterViewModelFactoryImpl(viewModelProvider));
    }

    @Override
    public RedemptionCenterViewModel create(SavedStateHandle savedStateHandle) {
        return this.viewModelProvider.createViewModel(savedStateHandle);
    }
}
