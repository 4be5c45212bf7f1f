/*
 * Builds AllServicesViewModelV1 instances as a Dagger Factory. get() resolves the
 * LegacyServicesConfig and UserStore providers on every call and passes both to newInstance, which
 * calls the constructor, so each get() yields a new view model. create wraps two providers in a
 * factory. newInstance lets code that already holds instances skip providers, taking the config
 * first and the store second.
 */
package com.calleria.forefront.allServices.presentation;

import com.calleria.store.UserStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import superapp.service.LegacyServicesConfig;

public final class AllServicesViewModelV1_Factory implements Factory<AllServicesViewModelV1> {
    private final Provider<LegacyServicesConfig> presenterProvider;

    private final Provider<UserStore> storeProvider;

    public AllServicesViewModelV1_Factory(Provider<LegacyServicesConfig> presenterProvider, Provider<UserStore> storeProvider) {
        this.presenterProvider = presenterProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public AllServicesViewModelV1 get() {
        return newInstance(presenterProvider.get(), storeProvider.get());
    }

    public static AllServicesViewModelV1_Factory create(Provider<LegacyServicesConfig> presenterProvider, Provider<UserStore> store) {
        return new AllServicesViewModelV1_Factory(presenterProvider, store);
    }

    public static AllServicesViewModelV1 newInstance(LegacyServicesConfig presenter, UserStore store) {
        return new AllServicesViewModelV1(presenter, store);
    }
}
