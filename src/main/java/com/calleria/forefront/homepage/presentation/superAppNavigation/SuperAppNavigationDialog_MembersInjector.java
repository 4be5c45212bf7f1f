/*
 * Sets the three injected fields of a SuperAppNavigationDialog. Each static inject method takes
 * the dialog and one dependency and assigns it directly to the matching field, so those fields
 * must be visible from this package. The constructor keeps one provider for each of the three
 * dependency types.
 */
package com.calleria.forefront.homepage.presentation.superAppNavigation;

import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;
import app.analytics.di.MerchantPageEventSender;

public final class SuperAppNavigationDialog_MembersInjector {
    private final Provider<MerchantPageEventSender> navigatorProvider;

    private final Provider<AnalyticsSender> analyticsProvider;

    private final Provider<FeatureManager> featureToggleProvider;

    public SuperAppNavigationDialog_MembersInjector(Provider<MerchantPageEventSender> navigatorProvider,
                                                    Provider<AnalyticsSender> analyticsProvider,
                                                    Provider<FeatureManager> featureToggleProvider) {
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.featureToggleProvider = featureToggleProvider;
    }

    /**
     * Any earlier value is overwritten, and no null check is made here, so a null sender is stored
     * as it is.
     */
    public static void injectAnalytics(SuperAppNavigationDialog instance,
                                       AnalyticsSender analytics) {
        instance.analyticsSender = analytics;
    }

    public static void injectFeatureToggle(SuperAppNavigationDialog instance,
                                           FeatureManager featureToggle) {
        instance.featureToggles = featureToggle;
    }

    /**
     * The navigator argument has type MerchantPageEventSender and goes into
     * merchantPageEventSender, not into a field named after the navigator.
     */
    public static void injectNavigator(SuperAppNavigationDialog instance,
                                       MerchantPageEventSender navigator) {
        instance.merchantPageEventSender = navigator;
    }
}
