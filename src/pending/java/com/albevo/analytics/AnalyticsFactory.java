package com.albevo.analytics;

import com.albevo.analytics.providers.AmplitudeProvider;
import com.albevo.analytics.providers.AnalyticsSession;
import com.albevo.analytics.providers.AppsFlyerProvider;
import com.albevo.analytics.providers.BrazeProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for AnalyticsTracker that pulls its four inputs from providers on every get.
 */
public final class AnalyticsFactory implements Factory<AnalyticsTracker> {

    /**
     * Field names do not match their types; the constructor order below (Braze, Amplitude,
     * AppsFlyer, session) is what decides which value goes where.
     */
    private final Provider<BrazeProvider> trackerProvider;
    private final Provider<AmplitudeProvider> sessionProvider;
    private final Provider<AppsFlyerProvider> configProvider;
    private final Provider<AnalyticsSession> storeProvider;

    public AnalyticsFactory(Provider<BrazeProvider> trackerProvider,
                            Provider<AmplitudeProvider> sessionProvider,
                            Provider<AppsFlyerProvider> configProvider,
                            Provider<AnalyticsSession> storeProvider) {
        this.trackerProvider = trackerProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }

    public static AnalyticsFactory create(Provider<BrazeProvider> trackerProvider,
                                          Provider<AmplitudeProvider> sessionProvider,
                                          Provider<AppsFlyerProvider> configProvider,
                                          Provider<AnalyticsSession> storeProvider) {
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
