/*
 * Adapts a PointsHistoryViewModelProvider to the PointsHistoryViewModelOwner interface:
 * create(SavedStateHandle) forwards the handle and returns whatever view model that provider
 * builds.
 */
package com.calleria.forefront.account.presentation.loyalty.points;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class PointsHistoryViewModelFactoryImpl implements PointsHistoryViewModelOwner {
    private final PointsHistoryViewModelProvider viewModelProvider;

    PointsHistoryViewModelFactoryImpl(PointsHistoryViewModelProvider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Wraps one adapter in a Dagger InstanceFactory, so each get on the returned Provider yields
     * that same adapter; with the constructor package-private, this is the entry point from
     * outside the package.
     */
    public static Provider<PointsHistoryViewModelOwner> create(PointsHistoryViewModelProvider viewModelProvider) {
        return InstanceFactory.create(new PointsHistoryViewModelFactoryImpl(viewModelProvider));
    }

    @Override
    public PointsHistoryViewModel create(SavedStateHandle savedStateHandle) {
        return this.viewModelProvider.createViewModel(savedStateHandle);
    }
}
