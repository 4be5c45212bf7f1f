/*
 * Sets a fragment's feature manager and view model factory by writing straight into its fields
 * through two static methods, which work on whatever instance is passed in; the constructor keeps
 * one provider for each of the same two types.
 */
package com.albevo.feature_merchants_map.presentation;

import com.albevo.featuretoggle.FeatureManager;

public final class EvviNoFragmentMembersInjector  {
    private final javax.inject.Provider<FeatureManager> featureManagerProvider;
    private final javax.inject.Provider<EvviNoViewModelContract> viewModelFactoryProvider;

    public EvviNoFragmentMembersInjector(javax.inject.Provider<FeatureManager> featureManager,javax.inject.Provider<EvviNoViewModelContract> viewModelFactory) {
        this.featureManagerProvider = featureManager;
        this.viewModelFactoryProvider = viewModelFactory;
    }

    /**
     * The parameter is named featureToggles but lands in the fragment's featureManager field,
     * replacing any value stored there before.
     */
    public static void injectFeatureToggles(EvviNoFragment instance, FeatureManager featureToggles) {
        instance.featureManager = featureToggles;
    }

    public static void injectViewModelFactory(EvviNoFragment instance, EvviNoViewModelContract viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
