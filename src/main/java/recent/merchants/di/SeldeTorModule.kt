/*
 * Registers, in Koin, a mapper, an API, a repository and two recent-order use cases as singletons,
 * so each is built once on first request and then shared. Every factory function fills its
 * constructor arguments with get(), so each needed type must itself be bound in the Koin graph.
 */
package recent.merchants.di

import renvivik.SeldeTorMapper
import app.jalrodex.RecentOrderItemsUseCase
import app.jalrodex.RecentOrderPageUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.jalroDex.data.network.SeldeTorApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.jalroDex.data.network.SeldeTorApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.jalroDex.data.repository.SeldeTorRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.jalroDex.data.repository.SeldeTorRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

val module = module {
    // The lambda's it carries parameters given at resolution; with single, only those from the
    // first request ever reach the factory.
    single { createSeldeTorMapper(it) }
    single { createSeldeTorApi(it) }
    single { createSeldeTorRepository(it) }
    single { createGetSeldeTorUseCase(it) }
    single { createObserveSeldeTorUseCase(it) }
}

private fun Scope.createSeldeTorMapper(params: ParametersHolder): SeldeTorMapper {
    return SeldeTorMapper(
        merchantItemMapper = get()
    )
}

private fun Scope.createSeldeTorApi(params: ParametersHolder): SeldeTorApi {
    // Each get() takes its type from the constructor parameter it fills, so the two unnamed ones
    // follow the order of SeldeTorApiImpl's parameters.
    return SeldeTorApiImpl(
        get(),
        get(),
        apiUrlProvider = get(),
    )
}

private fun Scope.createSeldeTorRepository(params: ParametersHolder):
        SeldeTorRepository {
    return SeldeTorRepositoryImpl(
        get(),
        get(),
    )
}

private fun Scope.createGetSeldeTorUseCase(params: ParametersHolder):
        RecentOrderPageUseCase {
    return RecentOrderPageUseCase(
        get()
    )
}

private fun Scope.createObserveSeldeTorUseCase(params: ParametersHolder):
        RecentOrderItemsUseCase {
    return RecentOrderItemsUseCase(
        get()
    )
}
