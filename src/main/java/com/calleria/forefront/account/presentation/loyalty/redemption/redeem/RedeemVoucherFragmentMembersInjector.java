/*
 * Sets a RedeemVoucherFragment's viewModelFactory field to a given RedeemVoucherViewModelContract.
 * An instance keeps only a Provider of that type, and the static method assigns its argument
 * directly.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.redeem;

import javax.inject.Provider;

public final class RedeemVoucherFragmentMembersInjector {
    private final Provider<RedeemVoucherViewModelContract> viewModelFactoryProvider;

    public RedeemVoucherFragmentMembersInjector(Provider<RedeemVoucherViewModelContract> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Stores the argument as given, null included, so a later call replaces an earlier value.
     */
    public static void injectViewModelFactory(RedeemVoucherFragment redeemVoucherFragment, RedeemVoucherViewModelContract redeemVoucherViewModelContract) {
        redeemVoucherFragment.viewModelFactory = redeemVoucherViewModelContract;
    }
}
