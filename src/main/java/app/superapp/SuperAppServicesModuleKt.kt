/*
 * Builds a Koin module that registers four singletons in a chain. The product mapper and the API
 * client both feed the repository, and the repository, exposed as ProductListProvider, feeds
 * LegacyServicesConfig. Each definition resolves its dependencies with get only when it is first
 * requested, so registration order does not matter. HttpClient, ApiUrlProvider, LocationProvider
 * and ProductViewTypeMapper are not defined here and must come from other modules loaded alongside
 * this one.
 */
package app.superapp

import app.api2.ApiUrlProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.superAppServices.data.SuperAppServicesApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.superAppServices.data.SuperAppServicesApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.superAppServices.data.SuperAppServicesRepositoryImpl
import io.ktor.client.HttpClient
import superapp.service.LegacyServicesConfig
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module
import productview.ProductDtoMapper
import productview.ProductViewTypeMapper
import app.product.catalog.ProductListProvider

/**
 * SuperApp Services DI module registration.
 */
val superAppServicesModule: Module = module { registerDefinitions(moduleDeclaration = this) }

/**
 * Register SuperApp Services definitions here
 */
private fun registerDefinitions(moduleDeclaration: Module) {
    // The repository definition below uses this mapper, and the mapper needs a
    // ProductViewTypeMapper resolved from another module.
    moduleDeclaration.single<ProductDtoMapper>(
        definition = { productDtoMapper() }
    )

    // Resolves ProductListProvider, so it wraps the repository singleton registered below.
    moduleDeclaration.single<LegacyServicesConfig>(
        definition = { legacyServicesConfig() }
    )

    moduleDeclaration.single<SuperAppServicesApi>(
        definition = { superAppServicesApi() }
    )

    // Registered under the interface type, so a lookup for ProductListProvider returns this
    // repository instance.
    moduleDeclaration.single<ProductListProvider>(
        definition = { superAppServicesRepository() }
    )
}

/**
 * Core Service definitions
 */
private fun Scope.productDtoMapper(): ProductDtoMapper = ProductDtoMapper(
    get<ProductViewTypeMapper>()
)

/**
 * Wrapper Service definitions
 */
private fun Scope.legacyServicesConfig(): LegacyServicesConfig = LegacyServicesConfig(
    get<ProductListProvider>()
)

/**
 * API Client
 */
private fun Scope.superAppServicesApi(): SuperAppServicesApi =
    SuperAppServicesApiImpl(
        get<HttpClient>(),
        get<ApiUrlProvider>(),
        get<LocationProvider>(),
    )


/**
 * Repository
 */
private fun Scope.superAppServicesRepository(): ProductListProvider =
    SuperAppServicesRepositoryImpl(
        get<SuperAppServicesApi>(),
        get<ProductDtoMapper>()
    )
