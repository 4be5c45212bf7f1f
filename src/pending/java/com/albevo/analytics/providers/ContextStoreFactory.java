package com.albevo.analytics.providers;

import android.content.Context;

import dagger.internal.Factory;
import ji.a_2;

/**
 * Builds a BrazeProvider from a Context that is resolved anew on each get.
 */
public final class ContextStoreFactory implements Factory<BrazeProvider> {

    private final a_2<Context> contextProvider;

    public ContextStoreFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextStoreFactory create(a_2<Context> contextProvider) {
        return new ContextStoreFactory(contextProvider);
    }

    public static BrazeProvider newInstance(Context context) {
        return new BrazeProvider(context);
    }

    @Override
    public BrazeProvider get() {
        // Nothing is cached, so every call creates a separate BrazeProvider.
        return newInstance(contextProvider.get());
    }
}
