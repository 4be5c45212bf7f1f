package com.albevo.feature_bundle.data.mapper;

import com.calleria.core.merchant.mapper.MenuDataMapper;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import merchant.mapping.AdditionalMapper;
import merchant.mapping.MerchantMapper;

/**
 * Builds a BundleMapper from four providers, resolving each one afresh on every get(), so no
 * instance is cached here.
 */
public final class MenuMapperFactory implements Factory<BundleMapper> {

    private final Provider<MenuDataMapper> menuDataMapperProvider;

    /**
     * Despite its name this supplies the MerchantMapper, and it becomes the second BundleMapper
     * argument.
     */
    private final Provider<MerchantMapper> menuDataDependencyProvider;

    /**
     * Despite its name this supplies the AdditionalMapper; the Gson instance comes from
     * gsonDependencyProvider.
     */
    private final Provider<AdditionalMapper> gsonProvider;

    private final Provider<Gson> gsonDependencyProvider;

    public MenuMapperFactory(Provider<MenuDataMapper> menuDataMapperProvider, Provider<MerchantMapper> menuDataDependencyProvider, Provider<AdditionalMapper> gsonProvider, Provider<Gson> gsonDependencyProvider) {
        this.menuDataMapperProvider = menuDataMapperProvider;
        this.menuDataDependencyProvider = menuDataDependencyProvider;
        this.gsonProvider = gsonProvider;
        this.gsonDependencyProvider = gsonDependencyProvider;
    }

    public static MenuMapperFactory create(Provider<MenuDataMapper> menuDataMapperProvider, Provider<MerchantMapper> menuDataDependencyProvider, Provider<AdditionalMapper> gsonProvider, Provider<Gson> gsonDependencyProvider) {
        return new MenuMapperFactory(menuDataMapperProvider, menuDataDependencyProvider, gsonProvider, gsonDependencyProvider);
    }

    public static BundleMapper newInstance(MenuDataMapper menuDataMapper, MerchantMapper merchantDtoMapper, AdditionalMapper additionalMapper, Gson gson) {
        return new BundleMapper(menuDataMapper, merchantDtoMapper, additionalMapper, gson);
    }

    @Override
    public BundleMapper get() {
        // Provider order matches the newInstance parameters: menu data mapper, merchant mapper,
        // additional mapper, Gson.
        return newInstance(this.menuDataMapperProvider.get(), this.menuDataDependencyProvider.get(), this.gsonProvider.get(), this.gsonDependencyProvider.get());
    }
}
