/*
 * Koin module that wires the cart promotion banner stack: the HTTP API feeds the repository, which
 * is bound as CartChangeSource. The banner source is built from a single resolved dependency.
 * Every binding is a factory, so each injection creates a new instance.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.cartPromotionBanners.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.cartPromotionBanners.data.CartPromotionBannersRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.cartPromotionBanners.data.network.CartPromotionBannersApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.cartPromotionBanners.data.network.CartPromotionBannersApiImpl
import app.cart.source.CartChangeSource
import app.valvabex.mapper.ProductInfoMapper
import cart.promotion.CartPromotionBannerSource
import cart.promotion.CartPromotionBannerSourceImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val cartPromotionBannersModule: Module = module {

    // Constructor-injected mapper whose parameters are resolved from the container.
    factoryOf(::ProductInfoMapper)
    factory<CartPromotionBannersApi> {
        CartPromotionBannersApiImpl(
            httpClient = get(),
            locationRepository = get(),
            apiUrlProvider = get()
        )
    }
    // Consumers that request CartChangeSource receive the banner repository; its second argument
    // is resolved by type.
    factory<CartChangeSource> {
        CartPromotionBannersRepositoryImpl(
            cartPromotionBannersApi = get(),
            get()
        )
    }

    factory<CartPromotionBannerSource> {
        CartPromotionBannerSourceImpl(get())
    }
}
