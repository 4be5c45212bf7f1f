/*
 * Holds Providers for a UserStore, an AnalyticsSender, a FeatureManager and a
 * ProfileEditViewModel, and exposes static methods that write matching values into a
 * ProfileEditFragment. Three methods assign resolved objects; the view-model method instead
 * assigns a Provider, so the fragment can obtain the view model later. Each method sets a
 * different field, so they can run in any order.
 */
package com.calleria.forefront.account.presentation.edit;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class ProfileEditFragment_MembersInjector {
    private final Provider<UserStore> storeProvider;

    private final Provider<AnalyticsSender> analyticsProvider;

    private final Provider<FeatureManager> featureToggleProvider;

    private final Provider<ProfileEditViewModel> viewModelProvider;

    public ProfileEditFragment_MembersInjector(Provider<UserStore> storeProvider,
                                               Provider<AnalyticsSender> analyticsProvider,
                                               Provider<FeatureManager> featureToggleProvider,
                                               Provider<ProfileEditViewModel> viewModelProvider) {
        this.storeProvider = storeProvider;
        this.analyticsProvider = analyticsProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static void injectStore(ProfileEditFragment instance, UserStore store) {
        // Writes the fragment's userStore field; like the other targets it cannot be private for
        // this direct assignment.
        instance.userStore = store;
    }

    public static void injectAnalytics(ProfileEditFragment instance, AnalyticsSender analytics) {
        instance.analytics = analytics;
    }

    public static void injectFeatureToggle(ProfileEditFragment instance,
                                           FeatureManager featureToggle) {
        instance.featureManager = featureToggle;
    }

    public static void injectViewModelProvider(ProfileEditFragment instance,
                                               Provider<ProfileEditViewModel> viewModelProvider) {
        // A Provider rather than an instance is stored, deferring view model creation to the
        // fragment.
        instance.viewModelProvider = viewModelProvider;
    }
}
