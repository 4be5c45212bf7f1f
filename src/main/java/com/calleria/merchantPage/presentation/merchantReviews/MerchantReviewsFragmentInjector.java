/*
 * Fills the dependencies of a MerchantReviewsFragment by writing its featureManager, userStore and
 * viewModelProvider fields directly. Each static method sets exactly one field, so the methods can
 * run in any order. Those fields must be accessible from this package.
 */
package com.calleria.merchantPage.presentation.merchantReviews;

import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class MerchantReviewsFragmentInjector {
    private final Provider<FeatureManager> featureToggleProvider;
    private final Provider<MerchantReviewsViewModel> viewModelProvider;
    private final Provider<UserStore> storeProvider;

    public MerchantReviewsFragmentInjector(
        Provider<FeatureManager> featureToggleProvider,
        Provider<MerchantReviewsViewModel> viewModelProvider,
        Provider<UserStore> storeProvider
    ) {
        this.featureToggleProvider = featureToggleProvider;
        this.viewModelProvider = viewModelProvider;
        this.storeProvider = storeProvider;
    }

    public static void injectFeatureToggle(MerchantReviewsFragment instance, FeatureManager featureToggle) {
        instance.featureManager = featureToggle;
    }

    public static void injectStore(MerchantReviewsFragment instance, UserStore store) {
        instance.userStore = store;
    }

    /**
     * Stores the Provider rather than a view model, which leaves the moment of creation to the
     * fragment.
     */
    public static void injectViewModelProvider(
        MerchantReviewsFragment instance,
        Provider<MerchantReviewsViewModel> viewModelProvider
    ) {
        instance.viewModelProvider = viewModelProvider;
    }
}
