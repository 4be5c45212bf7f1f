/*
 * Supplies the ConfigFetcher by passing a resolved RetrofitProvider to
 * CheckoutComponentProvider.Companion.provideCheckoutApi. get resolves the RetrofitProvider on
 * each call and delegates to provideService.
 */
package com.albevo.core.checkout.di;

import app.remoteconfig.ConfigFetcher;

import com.calleria.network.RetrofitProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckoutServiceFactory implements Factory<ConfigFetcher> {

    private final Provider<RetrofitProvider> clientProvider;

    public CheckoutServiceFactory(Provider<RetrofitProvider> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static CheckoutServiceFactory create(Provider<RetrofitProvider> clientProvider) {
        return new CheckoutServiceFactory(clientProvider);
    }

    public static ConfigFetcher provideService(RetrofitProvider retrofit) {
        // checkNotNullFromProvides throws if provideCheckoutApi returns null, so callers of
        // provideService never receive null.
        return Preconditions.checkNotNullFromProvides(CheckoutComponentProvider.Companion.provideCheckoutApi(retrofit));
    }

    @Override
    public ConfigFetcher get() {
        return provideService(clientProvider.get());
    }
}
