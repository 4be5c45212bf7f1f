package com.albevo.feature_loyalty.presentation.dashboard;

import javax.inject.Provider;

/**
 * Sets the view model source on a CashbackDashboardFragment; the instance field is only stored by
 * the constructor.
 */
public final class CashbackDashboardFragmentMembersInjector {
    private final Provider<CashbackDashboardViewModel> viewModelProvider;

    public CashbackDashboardFragmentMembersInjector(Provider<CashbackDashboardViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Assigns the Provider itself, not a built view model, so building waits until the fragment asks
     * for one.
     */
    public static void injectViewModel(CashbackDashboardFragment cashbackDashboardFragment, Provider<CashbackDashboardViewModel> viewModelProvider) {
        cashbackDashboardFragment.viewModelProvider = viewModelProvider;
    }
}
