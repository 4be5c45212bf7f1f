package com.albevo.feature_loyalty.presentation.dashboard;

import ji.a_2;

/**
 * Sets the view model source on a CashbackDashboardFragment; the instance field is only stored by
 * the constructor.
 */
public final class CashbackDashboardFragmentMembersInjector {
    private final a_2<CashbackDashboardViewModel> viewModelProvider;

    public CashbackDashboardFragmentMembersInjector(a_2<CashbackDashboardViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Assigns the a_2 itself, not a built view model, so building waits until the fragment asks
     * for one.
     */
    public static void injectViewModel(CashbackDashboardFragment cashbackDashboardFragment, a_2<CashbackDashboardViewModel> viewModelProvider) {
        cashbackDashboardFragment.viewModelProvider = viewModelProvider;
    }
}
