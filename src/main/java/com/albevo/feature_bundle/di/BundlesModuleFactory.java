/*
 * Provides the BundleApi by passing the RetrofitProvider from its single provider to
 * BundlesModule.Companion.createBundlesApi. get() resolves that provider on every call and returns
 * whatever the method builds.
 */
package com.albevo.feature_bundle.di;

import bundle.BundleApi;

import com.calleria.network.RetrofitProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BundlesModuleFactory implements Factory<BundleApi> {

    private final Provider<RetrofitProvider> serviceProvider;

    public BundlesModuleFactory(Provider<RetrofitProvider> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static BundlesModuleFactory create(Provider<RetrofitProvider> serviceProvider) {
        return new BundlesModuleFactory(serviceProvider);
    }

    public static BundleApi provideBundlesRepository(RetrofitProvider retrofitProvider) {
        // A null from createBundlesApi fails here, in Dagger's checkNotNullFromProvides, instead
        // of reaching code that injects BundleApi.
        return Preconditions.checkNotNullFromProvides(BundlesModule.Companion.createBundlesApi(retrofitProvider));
    }

    @Override
    public BundleApi get() {
        return provideBundlesRepository(this.serviceProvider.get());
    }
}
