package com.albevo.analytics;

import com.albevo.analytics.providers.AmplitudeProvider;
import com.albevo.analytics.providers.AnalyticsSession;
import com.albevo.analytics.providers.AppsFlyerProvider;
import com.albevo.analytics.providers.BrazeProvider;

import dagger.internal.Factory;
import ji.a_2;

/**
 * Factory for AnalyticsTracker that pulls its four inputs from providers on every get.
 */
public final class AnalyticsFactory implements Factory<AnalyticsTracker> {

    /**
     * Field names do not match their types; the constructor order below (Braze, Amplitude,
     * AppsFlyer, session) is what decides which value goes where.
     */
    private final a_2<BrazeProvider> trackerProvider;
    private final a_2<AmplitudeProvider> sessionProvider;
    private final a_2<AppsFlyerProvider> configProvider;
    private final a_2<AnalyticsSession> storeProvider;

    public AnalyticsFactory(a_2<BrazeProvider> trackerProvider,
                            a_2<AmplitudeProvider> sessionProvider,
                            a_2<AppsFlyerProvider> configProvider,
                            a_2<AnalyticsSession> storeProvider) {
        this.trackerProvider = trackerProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }

    public static AnalyticsFactory create(a_2<BrazeProvider> trackerProvider,
                                          a_2<AmplitudeProvider> sessionProvider,
                                          a_2<AppsFlyerProvider> configProvider,
                                          a_2<AnalyticsSession> storeProvider) {
        return new AnalyticsFactory(trackerProvider, sessionProvider, configProvider, storeProvider);
    }

    /**
     * Argument order must match the AnalyticsTracker constructor, because two mixed-up providers
     * of one type would still compile.
     */
    public static AnalyticsTracker newAnalyticsTracker(BrazeProvider brazeProvider,
                                                       AmplitudeProvider amplitudeProvider,
                                                       AppsFlyerProvider appsFlyerProvider,
                                                       AnalyticsSession analyticsSession) {
        return new AnalyticsTracker(brazeProvider, amplitudeProvider, appsFlyerProvider, analyticsSession);
    }

    @Override
    public AnalyticsTracker get() {
        // Nothing is cached: each call resolves all four providers and builds a new tracker.
        return newAnalyticsTracker(trackerProvider.get(), sessionProvider.get(), configProvider.get(), storeProvider.get());
    }
}
