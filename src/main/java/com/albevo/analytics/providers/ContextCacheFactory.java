/*
 * Builds an AppsFlyerProvider from an Android Context fetched from the injected provider on each
 * get. get forwards to the static newInstance, which can also be called directly when a Context is
 * already at hand. No instance is kept between calls.
 */
package com.albevo.analytics.providers;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextCacheFactory implements Factory<AppsFlyerProvider> {

    private final Provider<Context> contextProvider;

    public ContextCacheFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextCacheFactory create(Provider<Context> contextProvider) {
        return new ContextCacheFactory(contextProvider);
    }

    public static AppsFlyerProvider newInstance(Context context) {
        return new AppsFlyerProvider(context);
    }

    @Override
    public AppsFlyerProvider get() {
        return newInstance(contextProvider.get());
    }
}
