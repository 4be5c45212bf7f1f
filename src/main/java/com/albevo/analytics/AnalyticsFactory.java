/*
 * Builds an AnalyticsDispatcher from four analytics collaborators under Dagger's Factory contract.
 * The constructor and create only store the providers, so nothing is resolved until get runs. get
 * hands the four resolved values to the static newAnalyticsTracker, which calls the
 * AnalyticsDispatcher constructor. Nothing is kept between calls, so every get produces a new
 * dispatcher and asks each provider again.
 */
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
     * The constructor order below (Braze, Amplitude, AppsFlyer, session) is what decides which
     * value goes where.
     */
    private final Provider<BrazeProvider> brazeProviderProvider;
    /**
     * Like the field above, this is held unresolved and queried once per get.
     */
    private final Provider<AmplitudeProvider> amplitudeProviderProvider;
    private final Provider<AppsFlyerProvider> appsFlyerProviderProvider;
    /**
     * Supplies the fourth dispatcher argument, a FirebaseAnalyticsHelper.
     */
    private final Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

    public AnalyticsFactory(Provider<BrazeProvider> brazeProviderProvider,
                            Provider<AmplitudeProvider> amplitudeProviderProvider,
                            Provider<AppsFlyerProvider> appsFlyerProviderProvider,
                            Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
        this.brazeProviderProvider = brazeProviderProvider;
        this.amplitudeProviderProvider = amplitudeProviderProvider;
        this.appsFlyerProviderProvider = appsFlyerProviderProvider;
        this.firebaseAnalyticsHelperProvider = firebaseAnalyticsHelperProvider;
    }

    /**
     * Static equivalent of the constructor with no checks, so a null provider is only noticed when
     * get dereferences it.
     */
    public static AnalyticsFactory create(Provider<BrazeProvider> brazeProviderProvider,
                                          Provider<AmplitudeProvider> amplitudeProviderProvider,
                                          Provider<AppsFlyerProvider> appsFlyerProviderProvider,
                                          Provider<FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider) {
        return new AnalyticsFactory(brazeProviderProvider, amplitudeProviderProvider, appsFlyerProviderProvider, firebaseAnalyticsHelperProvider);
    }

    /**
     * Argument order must match the AnalyticsDispatcher constructor, because two mixed-up providers
     * of one type would still compile.
     */
    public static AnalyticsDispatcher newAnalyticsTracker(BrazeProvider brazeProvider,
                                                       AmplitudeProvider amplitudeProvider,
                                                       AppsFlyerProvider appsFlyerProvider,
                                                       FirebaseAnalyticsHelper firebaseAnalyticsHelper) {
        // Callers that already hold the four values can use this directly and skip the providers
        // entirely.
        return new AnalyticsDispatcher(brazeProvider, amplitudeProvider, appsFlyerProvider, firebaseAnalyticsHelper);
    }

    @Override
    public AnalyticsDispatcher get() {
        // Java evaluates these arguments left to right, so BrazeProvider is obtained first and
        // FirebaseAnalyticsHelper last, and a failure in one provider stops the ones after it from
        // being called.
        return newAnalyticsTracker(brazeProviderProvider.get(), amplitudeProviderProvider.get(), appsFlyerProviderProvider.get(), firebaseAnalyticsHelperProvider.get());
    }
}
