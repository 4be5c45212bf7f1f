/*
 * Sets a RedemptionCenterFragment's viewModelFactory field to a given
 * RedemptionCenterViewModelFactory. An instance only holds a Provider of that type, and the static
 * method assigns its argument directly.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption;

import javax.inject.Provider;

public final class RedemptionCenterFragmentMembersInjector {
    private final Provider<RedemptionCenterViewModelFactory> viewModelFactoryProvider;

    public RedemptionCenterFragmentMembersInjector(Provider<RedemptionCenterViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Writes the argument as given, null included, and a later call overwrites an earlier one.
     */
    public static void injectViewModelFactory(RedemptionCenterFragment redemptionCenterFragment, RedemptionCenterViewModelFactory redemptionCenterViewModelFactory) {
        redemptionCenterFragment.viewModelFactory = redemptionCenterViewModelFactory;
    }
}
