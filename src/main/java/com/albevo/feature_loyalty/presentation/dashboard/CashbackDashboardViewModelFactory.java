/*
 * Builds a CashbackDashboardViewModel from a CashbackRepository pulled from a Provider: create
 * only wraps the Provider, get reads the repository and passes it to newInstance, and newInstance
 * calls the view model constructor.
 */
package com.albevo.feature_loyalty.presentation.dashboard;

import cashback.CashbackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CashbackDashboardViewModel from the CashbackRepository held by the Provider.
 */
public final class CashbackDashboardViewModelFactory implements Factory<CashbackDashboardViewModel> {
    private final Provider<CashbackRepository> dependencyProvider;

    public CashbackDashboardViewModelFactory(Provider<CashbackRepository> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public CashbackDashboardViewModel get() {
        // Reads the Provider on every call, so each get yields a new view model; whether the
        // repository is also new depends on that Provider.
        return newInstance(this.dependencyProvider.get());
    }

    /**
     * Only wraps the Provider; no repository is read here.
     */
    public static CashbackDashboardViewModelFactory create(Provider<CashbackRepository> dependencyProvider) {
        return new CashbackDashboardViewModelFactory(dependencyProvider);
    }

    public static CashbackDashboardViewModel newInstance(CashbackRepository cashbackRepository) {
        return new CashbackDashboardViewModel(cashbackRepository);
    }
}
