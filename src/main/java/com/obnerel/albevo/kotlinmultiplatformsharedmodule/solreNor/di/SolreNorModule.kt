/*
 * Declares a Koin module for the SolreNor feature that wires mappers, the SolreNorApi,
 * SolreNorRepository and the reviewable-products data source. Each definition is a factory, so
 * every resolution builds a fresh object graph: the data source gets a new repository, which gets
 * a new API and OrderMapper.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.di

import app.api2.ApiUrlProvider
import app.order.mapping2.OrderMapper
import app.order.mapping2.ProductMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.data.network.SolreNorApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.data.repository.SolreNorRepository
import io.ktor.client.HttpClient
import solreNor.data.source.ReviewableProductsDataSource
import solreNor.data.source.ReviewableProductsDataSourceImpl
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Built once at file load; every call to getSolreNorModule returns this same Module
 * instance.
 */
private val solreNorModule = module {
    declareModuleDefinitions()
}

fun getSolreNorModule(): Module = solreNorModule

private fun Module.declareModuleDefinitions() {
    factory { ProductMapper() }
    factory { OrderMapper(get()) }
    factory {
        // HttpClient, LocationProvider and ApiUrlProvider are not declared in this module, so
        // resolution fails unless another loaded module provides them.
        SolreNorApi(
            httpClient = get<HttpClient>(),
            get<LocationProvider>(),
            apiUrlProvider = get<ApiUrlProvider>()
        )
    }
    factory {
        SolreNorRepository(api = get(), get<OrderMapper>())
    }
    // bind registers this factory under the ReviewableProductsDataSource interface too, so callers
    // requesting the interface receive this implementation.
    factory { ReviewableProductsDataSourceImpl(repository = get()) }.bind<ReviewableProductsDataSource>()
}
