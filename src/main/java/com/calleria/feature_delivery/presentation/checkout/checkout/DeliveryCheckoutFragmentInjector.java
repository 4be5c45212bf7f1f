/*
 * Writes injected dependencies onto DeliveryCheckoutFragment. Each of the five static methods
 * assigns one value directly to a field of the fragment, so those fields must be reachable from
 * this package. The constructor keeps providers for the same five types. Those providers are
 * separate from the static methods, which take ready values.
 */
package com.calleria.feature_delivery.presentation.checkout.checkout;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.google_pay.GooglePayClient;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class DeliveryCheckoutFragmentInjector {
    /**
     * googlesdk feeds googlePayProvider and featureToggle feeds featureToggleProvider.
     * factoryProvider supplies the view model holder, not a view model.
     */
    public DeliveryCheckoutFragmentInjector(Provider<DeliveryCheckoutViewModelHolder> factoryProvider, Provider<UserStore> storeProvider, Provider<AnalyticsSender> analyticsProvider, Provider<GooglePayClient> googlesdk, Provider<FeatureManager> featureToggle) {
        this.viewModelFactoryProvider = factoryProvider;
        this.storeProvider = storeProvider;
        this.analyticsProvider = analyticsProvider;
        this.googlePayProvider = googlesdk;
        this.featureToggleProvider = featureToggle;
    }

    private final Provider<UserStore> storeProvider;
    private final Provider<AnalyticsSender> analyticsProvider;
    private final Provider<GooglePayClient> googlePayProvider;
    private final Provider<DeliveryCheckoutViewModelHolder> viewModelFactoryProvider;
    private final Provider<FeatureManager> featureToggleProvider;

    public static void injectAnalytics(DeliveryCheckoutFragment instance, AnalyticsSender analytics) {
        instance.analyticsSender = analytics;
    }

    public static void injectFeatureToggle(DeliveryCheckoutFragment instance, FeatureManager featuretoggle) {
        instance.featureManager = featuretoggle;
    }

    public static void injectGooglePay(DeliveryCheckoutFragment instance, GooglePayClient googlesdk) {
        instance.googlePayClient = googlesdk;
    }

    public static void injectStore(DeliveryCheckoutFragment instance, UserStore store) {
        instance.store = store;
    }

    /**
     * The fragment gets the holder rather than a view model. It builds the view model later
     * through the holder's create method, which needs a SavedStateHandle.
     */
    public static void injectViewModelFactory(DeliveryCheckoutFragment instance, DeliveryCheckoutViewModelHolder factory) {
        instance.viewModelFactory = factory;
    }
}
