/*
 * Writes dependencies into an AllServicesFragmentV1 by assigning values straight to its fields.
 * Each static inject method sets one field: the analytics sender, the feature manager, the
 * merchant page event sender, the user store, or a Provider of AllServicesViewModelV1. The
 * constructor only keeps five Providers. The static methods take values that are already resolved,
 * so the caller obtains them first and may call the methods in any order.
 */
package com.calleria.forefront.allServices.presentation;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;
import app.analytics.di.MerchantPageEventSender;

public final class AllServicesFragmentV1_MembersInjector {
    private final Provider<AllServicesViewModelV1> viewModelProvider;

    private final Provider<AnalyticsSender> analyticsProvider;

    private final Provider<MerchantPageEventSender> useCaseProvider;

    private final Provider<FeatureManager> featureToggleProvider;

    private final Provider<UserStore> storeProvider;

    /**
     * Arguments run view model, analytics, feature toggle, store, then use case. This differs from
     * the field order and from AllServicesFragment_MembersInjector, so callers must match this
     * signature position by position.
     */
    public AllServicesFragmentV1_MembersInjector(Provider<AllServicesViewModelV1> viewModelProvider, Provider<AnalyticsSender> analyticsProvider, Provider<FeatureManager> featureToggleProvider, Provider<UserStore> storeProvider, Provider<MerchantPageEventSender> useCaseProvider) {
        this.viewModelProvider = viewModelProvider;
        this.analyticsProvider = analyticsProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.storeProvider = storeProvider;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Each inject method writes the fragment field directly. That only compiles while the field is
     * not private and this class stays in the fragment's package.
     */
    public static void injectAnalytics(com.calleria.forefront.allServices.presentation.AllServicesFragmentV1 instance,
                                       AnalyticsSender analytics) {
        instance.analyticsSender = analytics;
    }

    public static void injectFeatureToggle(com.calleria.forefront.allServices.presentation.AllServicesFragmentV1 instance,
                                           FeatureManager featureToggle) {
        instance.featureToggles = featureToggle;
    }

    public static void injectUseCase(com.calleria.forefront.allServices.presentation.AllServicesFragmentV1 instance,
                                     MerchantPageEventSender useCase) {
        instance.merchantPageEventSender = useCase;
    }

    public static void injectStore(com.calleria.forefront.allServices.presentation.AllServicesFragmentV1 instance,
                                   UserStore store) {
        instance.userStore = store;
    }

    public static void injectViewModelProvider(com.calleria.forefront.allServices.presentation.AllServicesFragmentV1 instance,
                                               Provider<AllServicesViewModelV1> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
