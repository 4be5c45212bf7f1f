/*
 * Builds a BrazeProvider from an Android Context obtained anew from the provider on every get. get
 * only resolves the Context and delegates to the static newInstance, so each call returns a
 * separate BrazeProvider.
 */
package com.albevo.analytics.providers;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextStoreFactory implements Factory<BrazeProvider> {

    private final Provider<Context> contextProvider;

    public ContextStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextStoreFactory create(Provider<Context> contextProvider) {
        return new ContextStoreFactory(contextProvider);
    }

    public static BrazeProvider newInstance(Context context) {
        return new BrazeProvider(context);
    }

    @Override
    public BrazeProvider get() {
        return newInstance(contextProvider.get());
    }
}
