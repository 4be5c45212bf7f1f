package galdador.di

import app.api2.ApiUrlProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.network.TagFiltersApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.network.TagFiltersApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.repository.TagFiltersRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.repository.TagFiltersRepositoryImpl
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import marketplace.tagfilters.TagFilterStore
import marketplace.tagfilters.TagFilterStoreImpl
import tags.mapper.TagMapper

/**
 * Built once at file load; the false argument to module turns off eager creation, so each single
 * is made on its first get.
 */
private val module: Module = module(false) { registerDefinitions(this) }

fun getModule(): Module = module

private fun registerDefinitions(module: Module) {
    // All four are singletons, so the repository and the store share one TagMapper and one
    // TagFiltersApi instance.
    module.single<TagMapper> { provideLocalStore(this, it) }
    module.single<TagFiltersApi> { provideTagFiltersApi(this, it) }
    // The repository's localStore is the TagMapper single; getting it before HttpClient,
    // ApiUrlProvider, LocationProvider or ErrorReporter are bound in another module fails at
    // resolution time.
    module.single<TagFiltersRepository> { provideTagFiltersRepository(this, it) }
    module.single<TagFilterStore> { provideTagFiltersInteractor(this, it) }
}

/**
 * Scope and parameters are unused; injection parameters passed to get are ignored by every
 * provider here.
 */
private fun provideLocalStore(scope: Scope, parameters: ParametersHolder): TagMapper = TagMapper()

private fun provideTagFiltersApi(
    scope: Scope,
    parameters: ParametersHolder,
): TagFiltersApi = TagFiltersApiImpl(
    httpClient = scope.get<HttpClient>(),
    apiUrlProvider = scope.get<ApiUrlProvider>(),
    scope.get<LocationProvider>(),
)

private fun provideTagFiltersRepository(
    scope: Scope,
    parameters: ParametersHolder,
): TagFiltersRepository = TagFiltersRepositoryImpl(
    scope.get<ErrorReporter>(),
    scope.get<TagMapper>(),
    scope.get<TagFiltersApi>(),
)

private fun provideTagFiltersInteractor(
    scope: Scope,
    parameters: ParametersHolder,
): TagFilterStore = TagFilterStoreImpl(
    tagFiltersRepository = scope.get<TagFiltersRepository>(),
)
