package com.albevo.feature_bundle.data.repository;

import bundle.BundleApi;

import com.albevo.feature_bundle.data.mapper.BundleMapper;
import com.albevo.feature_bundle.data.mapper.CartMapper;
import com.albevo.feature_bundle.data.mapper.MenuMapper;

import location.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Field names do not match their types: bundleMapperProvider holds MenuMapper and
 * menuMapperProvider holds BundleMapper. Match by type when editing.
 */
public final class BundlesRepositoryFactory implements Factory<BundlesRepositoryImpl> {

    private final Provider<BundleApi> bundlesApiProvider;

    private final Provider<MenuMapper> bundleMapperProvider;

    private final Provider<BundleMapper> menuMapperProvider;

    private final Provider<CartMapper> valueMapperProvider;

    private final Provider<LocationRepository> locationProvider;

    public BundlesRepositoryFactory(Provider<BundleApi> bundlesApiProvider, Provider<MenuMapper> bundleMapperProvider, Provider<BundleMapper> menuMapperProvider, Provider<CartMapper> valueMapperProvider, Provider<LocationRepository> locationProvider) {
        this.bundlesApiProvider = bundlesApiProvider;
        this.bundleMapperProvider = bundleMapperProvider;
        this.menuMapperProvider = menuMapperProvider;
        this.valueMapperProvider = valueMapperProvider;
        this.locationProvider = locationProvider;
    }

    public static BundlesRepositoryFactory create(Provider<BundleApi> bundlesApiProvider, Provider<MenuMapper> bundleMapperProvider, Provider<BundleMapper> menuMapperProvider, Provider<CartMapper> valueMapperProvider, Provider<LocationRepository> locationProvider) {
        return new BundlesRepositoryFactory(bundlesApiProvider, bundleMapperProvider, menuMapperProvider, valueMapperProvider, locationProvider);
    }

    /**
     * Parameter order is api, MenuMapper, BundleMapper, CartMapper, location; get() must pass
     * providers in the same order.
     */
    public static BundlesRepositoryImpl newInstance(BundleApi bundleApi, MenuMapper menuMapper, BundleMapper bundleMapper, CartMapper cartMapper, LocationRepository locationRepository) {
        return new BundlesRepositoryImpl(bundleApi, menuMapper, bundleMapper, cartMapper, locationRepository);
    }

    @Override
    public BundlesRepositoryImpl get() {
        // Each get() asks every provider again, so a new repository is built per call unless the
        // providers cache.
        return newInstance(this.bundlesApiProvider.get(), this.bundleMapperProvider.get(), this.menuMapperProvider.get(), this.valueMapperProvider.get(), this.locationProvider.get());
    }
}
