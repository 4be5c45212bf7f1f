package com.albevo.analytics.providers;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an AnalyticsSession from a Context that is resolved anew on each get.
 */
public final class ContextSessionFactory implements Factory<AnalyticsSession> {

    private final Provider<Context> contextProvider;

    public ContextSessionFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextSessionFactory create(Provider<Context> contextProvider) {
        return new ContextSessionFactory(contextProvider);
    }

    public static AnalyticsSession newInstance(Context context) {
        return new AnalyticsSession(context);
    }

    @Override
    public AnalyticsSession get() {
        // Nothing is cached, so every call creates a separate AnalyticsSession.
        return newInstance(contextProvider.get());
    }
}
