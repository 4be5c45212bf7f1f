/*
 * Assigns a ChooseCategoryTreeViewModelFactory to ChooseCategoryTreeFragment's viewModelFactory
 * field through a static setter. The caller passes the resolved instance, and the constructor only
 * keeps a provider of the same type.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog;

import javax.inject.Provider;

public final class ChooseCategoryFragmentInjector {
    private final Provider<ChooseCategoryTreeViewModelFactory> viewModelProvider;

    public ChooseCategoryFragmentInjector(Provider<ChooseCategoryTreeViewModelFactory> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static void injectViewModelProvider(ChooseCategoryTreeFragment chooseCategoryTreeFragment, ChooseCategoryTreeViewModelFactory viewModelFactory) {
        chooseCategoryTreeFragment.viewModelFactory = viewModelFactory;
    }
}
