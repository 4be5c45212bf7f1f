/*
 * Registers Koin singletons for a product DTO mapper and the navigation use case, API and
 * repository. Each is built by a Scope extension that pulls its constructor arguments from the
 * container with get(). The use case needs the repository, the repository needs the API, and the
 * API needs an HTTP client and a URL provider, so all of these must resolve together.
 */
package app.di.superappnavigation

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.superAppNavigation.data.SuperAppNavigationApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.superAppNavigation.data.SuperAppNavigationRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.superAppNavigation.data.SuperAppNavigationApi
import app.cart.items.SuperAppNavigationRepository
import superapp.SuperAppNavigationUseCase
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module
import productview.ProductDtoMapper

val superAppNavigationModule = module {
    declareModule(this)
}

/**
 * Definitions are lazy, so their order here does not matter; each is built once on first request
 * and then shared.
 */
private fun declareModule(module: Module) {
    module.apply {
        single<ProductDtoMapper>(definition = { this.createProductDtoMapper() })

        single<SuperAppNavigationUseCase>(definition = { this.createNavigationUseCase() })
        single<SuperAppNavigationApi>(definition = { this.createNavigationApi() })

        single<SuperAppNavigationRepository>(definition = { this.createNavigationRepository() })
    }
}

private fun Scope.createProductDtoMapper(): ProductDtoMapper {
    return ProductDtoMapper(
        productViewTypeMapper = get(),
    )
}

private fun Scope.createNavigationUseCase(): SuperAppNavigationUseCase {
    return SuperAppNavigationUseCase(
        superAppNavigationRepository = get(),
    )
}

private fun Scope.createNavigationApi(): SuperAppNavigationApi {
    // Unnamed get() arguments are resolved by the parameter's type, so a matching definition must
    // exist in some loaded module.
    return SuperAppNavigationApiImpl(
        httpClient = get(),
        get(),
        apiUrlProvider = get(),
    )
}

private fun Scope.createNavigationRepository(): SuperAppNavigationRepository {
    return SuperAppNavigationRepositoryImpl(
        superAppNavigationApi = get(),
        get(),
    )
}
