/*
 * Writes injected values straight into OrderHistoryFragment's fields, with one static method for
 * each field, which the component calls in turn. The view model field receives a Provider rather
 * than a view model, so the fragment decides when to call get() and how often.
 */
package com.albevo.feature_order_history.presentation;

import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

import app.chat.launcher.ChatLauncher;

public final class OrderHistoryFragment_MembersInjector {

    private final Provider<OrderHistoryViewModel> viewModelProvider;

    private final Provider<ChatLauncher> configProvider;

    private final Provider<FeatureManager> featureToggleProvider;

    private final Provider<AnalyticsSender> analyticsProvider;

    /**
     * The four providers are only stored here; the static inject methods below take their values
     * as arguments and do not read these fields.
     */
    public OrderHistoryFragment_MembersInjector(Provider<OrderHistoryViewModel> viewModelProvider,
                                                Provider<ChatLauncher> configProvider,
                                                Provider<FeatureManager> featureToggleProvider,
                                                Provider<AnalyticsSender> analyticsProvider) {
        this.viewModelProvider = viewModelProvider;
        this.configProvider = configProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static void injectViewModelProvider(OrderHistoryFragment instance,
                                               Provider<OrderHistoryViewModel> viewModelProvider) {
        // Because the provider itself is assigned, repeated get() calls from the fragment can
        // yield different view models, depending on how the provider is scoped.
        instance.viewModelProvider = viewModelProvider;
    }

    public static void injectConfig(OrderHistoryFragment instance, ChatLauncher config) {
        // The config argument is stored in the fragment's chatLauncher field.
        instance.chatLauncher = config;
    }

    public static void injectFeatureToggle(OrderHistoryFragment instance, FeatureManager featureToggle) {
        instance.featureManager = featureToggle;
    }

    public static void injectAnalytics(OrderHistoryFragment instance, AnalyticsSender analytics) {
        instance.analyticsSender = analytics;
    }
}
