package com.albevo.analytics;

import com.albevo.analytics.providers.AmplitudeProvider;
import com.albevo.analytics.providers.AppsFlyerProvider;
import com.albevo.analytics.providers.BrazeProvider;
import com.albevo.analytics.providers.FirebaseAnalyticsHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for AnalyticsDispatcher that pulls its four inputs from providers on every get.
 */
public final class AnalyticsFactory implements Factory<AnalyticsDispatcher> {

    /**
     * Field names do not match their types; the constructor order below (Braze, Amplitude,
     * AppsFlyer, session) is what decides which value goes where.
     */
    private final Provider<BrazeProvider> trackerProvider;
    private final Provider<AmplitudeProvider> sessionProvider;
    private final Provider<AppsFlyerProvider> configProvider;
    private final Provider<FirebaseAnalyticsHelper> storeProvider;

    public AnalyticsFactory(Provider<BrazeProvider> trackerProvider,
                            Provider<AmplitudeProvider> sessionProvider,
                            Provider<AppsFlyerProvider> configProvider,
                            Provider<FirebaseAnalyticsHelper> storeProvider) {
        this.trackerProvider = trackerProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }

    public static AnalyticsFactory create(Provider<BrazeProvider> trackerProvider,
                                          Provider<AmplitudeProvider> sessionProvider,
                                          Provider<AppsFlyerProvider> configProvider,
                                          Provider<FirebaseAnalyticsHelper> storeProvider) {
        return new AnalyticsFactory(trackerProvider, sessionProvider, configProvider, storeProvider);
    }

    /**
     * Argument order must match the AnalyticsDispatcher constructor, because two mixed-up providers
     * of one type would still compile.
     */
    public static AnalyticsDispatcher newAnalyticsTracker(BrazeProvider brazeProvider,
                                                       AmplitudeProvider amplitudeProvider,
                                                       AppsFlyerProvider appsFlyerProvider,
                                                       FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
        return new AnalyticsDispatcher(brazeProvider, amplitudeProvider, appsFlyerProvider, firebaseAnalyticsHelper);
    }

    @Override
    public AnalyticsDispatcher get() {
        // Nothing is cached: each call resolves all four providers and builds a new tracker.
        return newAnalyticsTracker(trackerProvider.get(), sessionProvider.get(), configProvider.get(), storeProvider.get());
    }
}
