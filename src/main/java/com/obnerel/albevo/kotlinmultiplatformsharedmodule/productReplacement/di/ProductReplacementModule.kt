/*
 * Wires product replacement into Koin as a chain, where the gateway wraps the repository, and the
 * repository combines the API with the product, stock-out and order item mappers. Callers load it
 * through the public getter.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.di

import app.api2.ApiUrlProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.data.network.ProductReplacementApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.data.repository.ProductReplacementRepository
import io.ktor.client.HttpClient
import mapper3.ProductMapper
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import app.replacement.ProductReplacementGateway
import app.replacement.ProductReplacementGatewayImpl
import app.stockout.OrderItemMapper
import app.stockout.StockOutMapper

/**
 * Koin module for product replacement: the order item and stock-out mappers,
 * [ProductReplacementApi], [ProductReplacementRepository] and the
 * [ProductReplacementGateway] implementation, all registered as factories.
 */
private val productReplacementModule: Module = module {
    factory { OrderItemMapper() }
    // Because these are factories, each resolution builds a new OrderItemMapper, so StockOutMapper
    // does not share an instance with the repository.
    factory { StockOutMapper(get<OrderItemMapper>()) }

    factory {
        // HttpClient and ApiUrlProvider come from whatever modules are loaded with this one. Koin
        // fails at resolution time if either has no definition.
        ProductReplacementApi(
            httpClient = get<HttpClient>(),
            get<ApiUrlProvider>(),
        )
    }

    factory {
        ProductReplacementRepository(
            api = get<ProductReplacementApi>(),
            get<ProductMapper>(),
            get<StockOutMapper>(),
            get<OrderItemMapper>(),
        )
    }

    // The bind lets callers resolve this implementation by the ProductReplacementGateway
    // interface.
    factory {
        ProductReplacementGatewayImpl(
            repository = get<ProductReplacementRepository>(),
        )
    } bind ProductReplacementGateway::class
}

/**
 * Exposes the private module so it can be included in the app's Koin setup.
 */
fun getProductReplacementModule(): Module = productReplacementModule
