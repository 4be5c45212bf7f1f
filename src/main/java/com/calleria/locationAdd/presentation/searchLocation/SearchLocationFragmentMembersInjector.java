/*
 * Sets the view model provider field of SearchLocationFragment, the only dependency that fragment
 * receives here.
 */
package com.calleria.locationAdd.presentation.searchLocation;

import javax.inject.Provider;

public final class SearchLocationFragmentMembersInjector {
    private final Provider<SearchLocationViewModel> viewModelProvider;

    public SearchLocationFragmentMembersInjector(Provider<SearchLocationViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Assigns the provider, not an instance, so the fragment creates its view model later via
     * get().
     */
    public static void injectViewModelProvider(SearchLocationFragment fragment, Provider<SearchLocationViewModel> provider) {
        fragment.viewModelProvider = provider;
    }

}
