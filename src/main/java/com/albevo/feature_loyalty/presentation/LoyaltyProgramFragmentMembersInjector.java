package com.albevo.feature_loyalty.presentation;

import javax.inject.Provider;

/**
 * Sets the view model source on a LoyaltyProgramFragment through the static injectViewModel
 * method; the instance field is only stored by the constructor.
 */
public final class LoyaltyProgramFragmentMembersInjector {
    private final Provider<LoyaltyProgramViewModel> viewModelProvider;

    public LoyaltyProgramFragmentMembersInjector(Provider<LoyaltyProgramViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Stores the Provider itself rather than one view model, so the fragment decides when it calls for
     * an instance.
     */
    public static void injectViewModel(LoyaltyProgramFragment loyaltyProgramFragment, Provider<LoyaltyProgramViewModel> viewModelProvider) {
        loyaltyProgramFragment.viewModelProvider = viewModelProvider;
    }
}
