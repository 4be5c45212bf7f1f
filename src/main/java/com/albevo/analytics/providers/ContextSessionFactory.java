package com.albevo.analytics.providers;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an FirebaseAnalyticsHelper from a Context that is resolved anew on each get.
 */
public final class ContextSessionFactory implements Factory<FirebaseAnalyticsHelper> {

    private final Provider<Context> contextProvider;

    public ContextSessionFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextSessionFactory create(Provider<Context> contextProvider) {
        return new ContextSessionFactory(contextProvider);
    }

    public static FirebaseAnalyticsHelper newInstance(Context context) {
        return new FirebaseAnalyticsHelper(context);
    }

    @Override
    public FirebaseAnalyticsHelper get() {
        // Nothing is cached, so every call creates a separate FirebaseAnalyticsHelper.
        return newInstance(contextProvider.get());
    }
}
