/*
 * Registers the product feature's Koin singletons: mappers, an HTTP-backed ProductApi, a
 * repository that combines it with ProductMapper and an error reporter, and ProductService on top.
 * Each single is built lazily on first request and then reused. Declaration order does not matter,
 * because get() resolves dependencies by type when an instance is created. HttpClient,
 * ApiUrlProvider, LocationProvider and ErrorReporter must come from other loaded modules, since
 * nothing here defines them.
 */
package app.product.di

import app.api2.ApiUrlProvider
import app.mapper.merchant.MerchantMapper2
import app.mapper.merchant.MerchantPromotionMapper
import app.product.service.ProductServiceImpl
import app.product.service.ProductService
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.data.network.ProductApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.data.network.ProductApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.data.repository.ProductRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.data.repository.ProductRepositoryImpl
import io.ktor.client.HttpClient
import mapper3.AdditionMapper
import mapper3.AdditionalDataMapper
import mapper3.ChoiceGroupMapper
import mapper3.ProductMapper
import mapper3.PromotionMapper
import org.koin.dsl.module
import productview.ProductViewTypeMapper

val productModule = module {
    single<AdditionalDataMapper> {
        mapper3.AdditionalDataMapper()
    }
    single<mapper3.AdditionMapper> {
        mapper3.AdditionMapper(get())
    }
    single<MerchantPromotionMapper> {
        app.mapper.merchant.MerchantPromotionMapper()
    }
    single<ProductViewTypeMapper> {
        productview.ProductViewTypeMapper()
    }
    single<MerchantMapper2> {
        MerchantMapper2(get(), get())
    }
    single<ChoiceGroupMapper> {
        mapper3.ChoiceGroupMapper()
    }
    single<PromotionMapper> {
        mapper3.PromotionMapper()
    }
    single<ProductMapper> {
        // Each bare get() resolves by the inferred constructor parameter type, so a missing
        // definition fails only when this single is first created.
        ProductMapper(get(), get(), get())
    }

    single<ProductApi>{
        ProductApiImpl(get<HttpClient>(), get<ApiUrlProvider>(), get<LocationProvider>())
    }

    single<ProductRepository>{
        ProductRepositoryImpl(get<ProductApi>(), get<ProductMapper>(), get<ErrorReporter>())
    }

    single<ProductService>{
        ProductServiceImpl(get<ProductRepository>())
    }
}
