/*
 * Sets a RedemptionCenterProductFragment's viewModelFactory field to a given
 * RedemptionProductComponent. An instance keeps only a Provider of that type, and the static
 * method assigns its argument directly.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product;

import javax.inject.Provider;

public final class RedemptionCenterProductFragmentMembersInjector {
    private final Provider<RedemptionProductComponent> viewModelFactoryProvider;

    public RedemptionCenterProductFragmentMembersInjector(Provider<RedemptionProductComponent> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * The parameter is a RedemptionProductComponent even though the target field is named
     * viewModelFactory; null is stored as is.
     */
    public static void injectViewModelFactory(RedemptionCenterProductFragment redemptionCenterProductFragment, RedemptionProductComponent redemptionProductComponent) {
        redemptionCenterProductFragment.viewModelFactory = redemptionProductComponent;
    }
}
