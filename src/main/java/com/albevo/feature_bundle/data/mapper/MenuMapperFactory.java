/*
 * Builds BundleMapper objects from four dependencies. The constructor stores one provider per
 * dependency, and each get() asks every provider for a value, in the order menu data mapper,
 * merchant mapper, additional mapper, Gson, and then passes them to newInstance(). No built mapper
 * is kept, so every get() yields a new BundleMapper. Whether its dependencies are shared depends
 * on the providers passed in.
 */
package com.albevo.feature_bundle.data.mapper;

import com.calleria.core.merchant.mapper.MenuDataMapper;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import merchant.mapping.AdditionalMapper;
import merchant.mapping.MerchantMapper;

public final class MenuMapperFactory implements Factory<BundleMapper> {

    private final Provider<MenuDataMapper> menuDataMapperProvider;

    private final Provider<MerchantMapper> merchantMapperProvider;

    private final Provider<AdditionalMapper> additionalMapperProvider;

    private final Provider<Gson> gsonProvider;

    public MenuMapperFactory(Provider<MenuDataMapper> menuDataMapperProvider, Provider<MerchantMapper> merchantMapperProvider, Provider<AdditionalMapper> additionalMapperProvider, Provider<Gson> gsonProvider) {
        this.menuDataMapperProvider = menuDataMapperProvider;
        this.merchantMapperProvider = merchantMapperProvider;
        this.additionalMapperProvider = additionalMapperProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MenuMapperFactory create(Provider<MenuDataMapper> menuDataMapperProvider, Provider<MerchantMapper> merchantMapperProvider, Provider<AdditionalMapper> additionalMapperProvider, Provider<Gson> gsonProvider) {
        return new MenuMapperFactory(menuDataMapperProvider, merchantMapperProvider, additionalMapperProvider, gsonProvider);
    }

    /**
     * Static path for a caller that already holds the four dependencies and needs no providers.
     */
    public static BundleMapper newInstance(MenuDataMapper menuDataMapper, MerchantMapper merchantMapper, AdditionalMapper additionalMapper, Gson gson) {
        return new BundleMapper(menuDataMapper, merchantMapper, additionalMapper, gson);
    }

    @Override
    public BundleMapper get() {
        return newInstance(this.menuDataMapperProvider.get(), this.merchantMapperProvider.get(), this.additionalMapperProvider.get(), this.gsonProvider.get());
    }
}
