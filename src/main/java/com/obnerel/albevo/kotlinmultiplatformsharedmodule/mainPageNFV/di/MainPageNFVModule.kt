/*
 * Registers Koin factories for the main page network API, product mapper, repository and product
 * source, so each injection builds a new instance with constructor arguments resolved from the
 * graph.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.mainPageNFV.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.mainPageNFV.data.network.MainPageNFVApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.mainPageNFV.data.repository.MainPageNFVRepository
import app.product.mapping.ProductMapper
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import app.product.data.ProductSource
import app.product.data.ProductSourceImpl

val mainPageNFVModule = module {
    factoryOf(::MainPageNFVApi)

    factoryOf(::ProductMapper)

    factoryOf(::MainPageNFVRepository)

    // Binding lets code that asks for the ProductSource interface receive a ProductSourceImpl.
    factoryOf(::ProductSourceImpl) bind ProductSource::class
}
