/*
 * Creates a CheckoutRepositoryImpl around a ConfigFetcher taken from the injected provider. get
 * resolves the fetcher and forwards it to the static newInstance, so each call yields a new
 * repository. The fetcher's own lifetime is whatever its provider gives.
 */
package com.albevo.core.checkout.data.repository;

import app.remoteconfig.ConfigFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutRepositoryImplFactory implements Factory<CheckoutRepositoryImpl> {

    private final Provider<ConfigFetcher> serviceProvider;

    public CheckoutRepositoryImplFactory(Provider<ConfigFetcher> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static CheckoutRepositoryImplFactory create(Provider<ConfigFetcher> serviceProvider) {
        return new CheckoutRepositoryImplFactory(serviceProvider);
    }

    public static CheckoutRepositoryImpl newInstance(ConfigFetcher service) {
        return new CheckoutRepositoryImpl(service);
    }

    @Override
    public CheckoutRepositoryImpl get() {
        return newInstance(serviceProvider.get());
    }
}
