package com.albevo.feature_loyalty.presentation;

import ji.a_2;

/**
 * Sets the view model source on a LoyaltyProgramFragment through the static injectViewModel
 * method; the instance field is only stored by the constructor.
 */
public final class LoyaltyProgramFragmentMembersInjector {
    private final a_2<LoyaltyProgramViewModel> viewModelProvider;

    public LoyaltyProgramFragmentMembersInjector(a_2<LoyaltyProgramViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Stores the a_2 itself rather than one view model, so the fragment decides when it calls for
     * an instance.
     */
    public static void injectViewModel(LoyaltyProgramFragment loyaltyProgramFragment, a_2<LoyaltyProgramViewModel> viewModelProvider) {
        loyaltyProgramFragment.viewModelProvider = viewModelProvider;
    }
}
