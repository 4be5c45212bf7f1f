/*
 * Writes an AllBundlesView into AllBundlesFragment's viewModelFactory field. The static method
 * does the work and needs no instance of this class.
 */
package com.albevo.feature_bundle.presentation.all;

import javax.inject.Provider;

public final class AllBundlesFragmentMembersInjector {

    private final Provider<AllBundlesView> viewModelFactoryProvider;

    public AllBundlesFragmentMembersInjector(Provider<AllBundlesView> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(AllBundlesFragment allBundlesFragment, AllBundlesView allBundlesView) {
        allBundlesFragment.viewModelFactory = allBundlesView;
    }
}
