package com.albevo.core.checkout.di;

import app.remoteconfig.ConfigFetcher;

import com.calleria.network.RetrofitProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ji.a_2;

/**
 * Exposes the service that CheckoutComponentProvider creates from the Retrofit provider.
 */
public final class CheckoutServiceFactory implements Factory<ConfigFetcher> {

    private final a_2<RetrofitProvider> clientProvider;

    public CheckoutServiceFactory(a_2<RetrofitProvider> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static CheckoutServiceFactory create(a_2<RetrofitProvider> clientProvider) {
        return new CheckoutServiceFactory(clientProvider);
    }

    public static ConfigFetcher provideService(RetrofitProvider retrofit) {
        // Throws if the companion returns null, so callers never receive a null service.
        return Preconditions.checkNotNullFromProvides(CheckoutComponentProvider.Companion.createService(retrofit));
    }

    @Override
    public ConfigFetcher get() {
        // The Retrofit provider is resolved and a service created on every call; nothing is
        // cached.
        return provideService(clientProvider.get());
    }
}
