package com.albevo.feature_loyalty.presentation.dashboard;

import cashback.CashbackRepository;

import com.albevo.feature_merchants_map.di.Factory;

import ji.a_2;

/**
 * Builds CashbackDashboardViewModel from the CashbackRepository held by the a_2.
 */
public final class CashbackDashboardViewModelFactory implements Factory<CashbackDashboardViewModel> {
    private final a_2<CashbackRepository> dependencyProvider;

    public CashbackDashboardViewModelFactory(a_2<CashbackRepository> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Reads the repository on every call, so each call returns a new view model.
     */
    @Override
    public CashbackDashboardViewModel get() {
        return newInstance(this.dependencyProvider.get());
    }

    /**
     * Only wraps the a_2; no repository is read here.
     */
    public static CashbackDashboardViewModelFactory create(a_2<CashbackRepository> dependencyProvider) {
        return new CashbackDashboardViewModelFactory(dependencyProvider);
    }

    /**
     * Direct path for callers that already hold a CashbackRepository.
     */
    public static CashbackDashboardViewModel newInstance(CashbackRepository cashbackRepository) {
        return new CashbackDashboardViewModel(cashbackRepository);
    }
}
