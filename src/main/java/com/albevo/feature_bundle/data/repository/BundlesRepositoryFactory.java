/*
 * Assembles BundlesRepositoryImpl from the bundle API, three mappers and the location repository.
 * The five providers are captured at construction and read only when get() runs, so building the
 * factory resolves nothing. Each get() pulls one value from every provider and passes them to
 * newInstance() in constructor order, so every call yields a new BundlesRepositoryImpl.
 */
package com.albevo.feature_bundle.data.repository;

import bundle.BundleApi;

import com.albevo.feature_bundle.data.mapper.BundleMapper;
import com.albevo.feature_bundle.data.mapper.CartMapper;
import com.albevo.feature_bundle.data.mapper.MenuMapper;

import location.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundlesRepositoryFactory implements Factory<BundlesRepositoryImpl> {

    private final Provider<BundleApi> bundleApiProvider;

    private final Provider<MenuMapper> menuMapperProvider;

    private final Provider<BundleMapper> bundleMapperProvider;

    private final Provider<CartMapper> cartMapperProvider;

    private final Provider<LocationRepository> locationRepositoryProvider;

    public BundlesRepositoryFactory(Provider<BundleApi> bundleApiProvider, Provider<MenuMapper> menuMapperProvider, Provider<BundleMapper> bundleMapperProvider, Provider<CartMapper> cartMapperProvider, Provider<LocationRepository> locationRepositoryProvider) {
        this.bundleApiProvider = bundleApiProvider;
        this.menuMapperProvider = menuMapperProvider;
        this.bundleMapperProvider = bundleMapperProvider;
        this.cartMapperProvider = cartMapperProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    public static BundlesRepositoryFactory create(Provider<BundleApi> bundleApiProvider, Provider<MenuMapper> menuMapperProvider, Provider<BundleMapper> bundleMapperProvider, Provider<CartMapper> cartMapperProvider, Provider<LocationRepository> locationRepositoryProvider) {
        return new BundlesRepositoryFactory(bundleApiProvider, menuMapperProvider, bundleMapperProvider, cartMapperProvider, locationRepositoryProvider);
    }

    /**
     * Arguments must follow the BundlesRepositoryImpl constructor order: API, menu mapper, bundle
     * mapper, cart mapper, location repository. MenuMapper, BundleMapper and CartMapper are
     * distinct types, so swapping two of them fails to compile instead of misrouting data.
     */
    public static BundlesRepositoryImpl newInstance(BundleApi bundleApi, MenuMapper menuMapper, BundleMapper bundleMapper, CartMapper cartMapper, LocationRepository locationRepository) {
        return new BundlesRepositoryImpl(bundleApi, menuMapper, bundleMapper, cartMapper, locationRepository);
    }

    @Override
    public BundlesRepositoryImpl get() {
        return newInstance(this.bundleApiProvider.get(), this.menuMapperProvider.get(), this.bundleMapperProvider.get(), this.cartMapperProvider.get(), this.locationRepositoryProvider.get());
    }
}
