/*
 * Fills SelectLocationFragment's injected fields: a provider of its view model, the user store and
 * the feature manager. The static methods assign fields directly and must run before the fragment
 * uses them. No analytics sender is injected here, unlike the confirm-location fragment.
 */
package com.calleria.locationAdd.presentation.selectLocation;

import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class SelectLocationFragmentMembersInjector {
    private final Provider<SelectLocationViewModel> viewModelProvider;
    private final Provider<UserStore> storeProvider;
    private final Provider<FeatureManager> featureToggleProvider;

    public SelectLocationFragmentMembersInjector(
            Provider<SelectLocationViewModel> viewModelProvider,
            Provider<UserStore> storeProvider,
            Provider<FeatureManager> featureToggleProvider) {
        this.viewModelProvider = viewModelProvider;
        this.storeProvider = storeProvider;
        this.featureToggleProvider = featureToggleProvider;
    }

    /**
     * Passes the provider itself, so no SelectLocationViewModel is built until the fragment calls
     * get().
     */
    public static void injectViewModelProvider(SelectLocationFragment selectLocationFragment, Provider<SelectLocationViewModel> provider) {
        selectLocationFragment.viewModelProvider = provider;
    }

    public static void injectStore(SelectLocationFragment fragment, UserStore userStore) {
        fragment.userStore = userStore;
    }

    public static void injectFeatureToggle(SelectLocationFragment fragment, FeatureManager featureManager) {
        fragment.featureManager = featureManager;
    }

}
