/*
 * Fills SelectLocationFragmentV1's injected fields: a provider of SelectLocationViewModelV1, the
 * user store and the feature manager. It mirrors SelectLocationFragmentMembersInjector, but its
 * view model type is SelectLocationViewModelV1, so the two injectors cannot be swapped. The
 * assignments must happen before the fragment reads these fields.
 */
package com.calleria.locationAdd.presentation.selectLocation;

import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class SelectLocationFragmentV1MembersInjector {
    private final Provider<SelectLocationViewModelV1> viewModelProvider;
    private final Provider<UserStore> storeProvider;
    private final Provider<FeatureManager> featureToggleProvider;

    public SelectLocationFragmentV1MembersInjector(
            Provider<SelectLocationViewModelV1> viewModelProvider,
            Provider<UserStore> storeProvider,
            Provider<FeatureManager> featureToggleProvider) {
        this.viewModelProvider = viewModelProvider;
        this.storeProvider = storeProvider;
        this.featureToggleProvider = featureToggleProvider;
    }

    /**
     * Stores the provider, not a view model, so creation waits until the fragment calls get().
     */
    public static void injectViewModelProvider(SelectLocationFragmentV1 selectLocationFragment, Provider<SelectLocationViewModelV1> provider) {
        selectLocationFragment.viewModelProvider = provider;
    }

    public static void injectStore(SelectLocationFragmentV1 fragment, UserStore userStore) {
        fragment.userStore = userStore;
    }

    public static void injectFeatureToggle(SelectLocationFragmentV1 fragment, FeatureManager featureManager) {
        fragment.featureManager = featureManager;
    }

}
