/*
 * Fills a confirm-location fragment's injected fields one at a time: a provider of its view model,
 * the user store, the feature manager and the analytics sender. The static inject methods write
 * straight into fields of ConfirmLocationFragmentV1, so they must run before the fragment reads
 * any of those fields.
 */
package com.calleria.locationAdd.presentation.confirmLocation;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class ConfirmLocationFragmentMembersInjector {
    private final Provider<ConfirmLocationViewModel> viewModelProvider;
    private final Provider<UserStore> storeProvider;


    private final Provider<FeatureManager> featureToggleProvider;
    private final Provider<AnalyticsSender> analyticsProvider;

    /**
     * The parameters come in a different order from the fields, with analytics third and feature
     * toggle fourth, so callers must follow this order and not the field order.
     */
    public ConfirmLocationFragmentMembersInjector(
            Provider<ConfirmLocationViewModel> viewModelProvider,
            Provider<UserStore> storeProvider,
            Provider<AnalyticsSender> analyticsProvider,
            Provider<FeatureManager> featureToggleProvider
    ) {
        this.viewModelProvider = viewModelProvider;
        this.storeProvider = storeProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Hands over the provider itself rather than a view model, so no view model is built here and
     * the fragment calls get() when it needs one.
     */
    public static void injectViewModelProvider(ConfirmLocationFragmentV1 fragmentV1, Provider<ConfirmLocationViewModel> provider) {
        fragmentV1.viewModelProvider = provider;
    }

    /**
     * Each of these setters overwrites the fragment field unconditionally, so calling one twice
     * keeps only the last value passed.
     */
    public static void injectStore(ConfirmLocationFragmentV1 fragmentV1, UserStore userStore) {
        fragmentV1.userStore = userStore;
    }

    public static void injectFeatureToggle(ConfirmLocationFragmentV1 fragmentV1, FeatureManager featureManager) {
        fragmentV1.featureManager = featureManager;
    }

    public static void injectAnalytics(ConfirmLocationFragmentV1 fragmentV1, AnalyticsSender analyticsSender) {
        fragmentV1.analytics = analyticsSender;
    }

}
