/*
 * Fills a delivery-location dialog's injected fields: a provider of its view model, the user
 * store, the feature manager and the analytics sender. The static methods assign fields of
 * DeliveryLocationDialogV1 directly, so they must run before the dialog uses those fields.
 */
package com.calleria.locationAdd.presentation.dialog;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class DeliveryLocationDialogMembersInjector {
    private final Provider<UserStore> storeProvider;
    private final Provider<AnalyticsSender> analyticsProvider;
    private final Provider<FeatureManager> featureToggleProvider;

    private final Provider<DeliveryLocationViewModel> viewModelProvider;

    /**
     * Takes store, analytics, feature toggle, then view model, unlike the confirm-location
     * injector, which puts the view model first.
     */
    public DeliveryLocationDialogMembersInjector(
            Provider<UserStore> storeProvider,
            Provider<AnalyticsSender> analyticsProvider,
            Provider<FeatureManager> featureToggleProvider,
            Provider<DeliveryLocationViewModel> viewModelProvider
    ) {
        this.storeProvider = storeProvider;
        this.analyticsProvider = analyticsProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Stores the provider, not an instance, leaving the dialog to decide when get() creates its
     * view model.
     */
    public static void injectViewModelProvider(DeliveryLocationDialogV1 dialogV1, Provider<DeliveryLocationViewModel> provider) {
        dialogV1.viewModelProvider = provider;
    }

    public static void injectStore(DeliveryLocationDialogV1 dialogV1, UserStore userStore) {
        dialogV1.userStore = userStore;
    }

    public static void injectFeatureToggle(DeliveryLocationDialogV1 dialogV1, FeatureManager featureManager) {
        dialogV1.featureManager = featureManager;
    }

    /**
     * The target field here is named analyticsSender, not analytics as in the confirm-location
     * fragment.
     */
    public static void injectAnalytics(DeliveryLocationDialogV1 dialogV1, AnalyticsSender analyticsSender) {
        dialogV1.analyticsSender = analyticsSender;
    }

}
