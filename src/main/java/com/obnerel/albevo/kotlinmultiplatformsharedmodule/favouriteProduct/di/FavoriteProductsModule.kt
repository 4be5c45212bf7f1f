/*
 * Registers the favourite-products chain with Koin as factories, so each injection builds a new
 * API, mapper, repository and gateway. Consumers obtain the gateway through the
 * FavoriteProductGateway interface.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.favouriteProduct.di

import app.favoriteproduct.FavoriteProductGateway
import app.favoriteproduct.FavoriteProductGatewayImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favouriteProduct.data.network.FavoriteProductApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favouriteProduct.data.repository.FavoriteProductRepository
import org.koin.dsl.bind
import org.koin.dsl.module
import product.mapping3.ProductListMapper

val favoriteProductsModule = module {
    // Its three constructor arguments are resolved by type from the container and are not declared
    // in this module.
    factory { FavoriteProductApi(get(), get(), get()) }
    factory { ProductListMapper(get()) }
    factory { FavoriteProductRepository(get(), get()) }
    factory { FavoriteProductGatewayImpl(get()) } bind FavoriteProductGateway::class
}
