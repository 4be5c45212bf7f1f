/*
 * Places a SelectCountryViewModelProvider into a fragment's viewModelFactory field through the
 * static injectViewModel. The constructor only keeps a provider of that type.
 */
package com.albevo.feature_country.presentation;

import javax.inject.Provider;

public final class SelectCountryFragmentMembersInjector {

    private final Provider<SelectCountryViewModelProvider> viewModelProvider;

    public SelectCountryFragmentMembersInjector(Provider<SelectCountryViewModelProvider> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static void injectViewModel(SelectCountryFragment instance, SelectCountryViewModelProvider viewModel) {
        instance.viewModelFactory = viewModel;
    }

}
