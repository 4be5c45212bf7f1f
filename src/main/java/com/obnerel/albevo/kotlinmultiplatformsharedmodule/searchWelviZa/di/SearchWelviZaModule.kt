/*
 * Registers with Koin a chain of objects: an API object built from URL and location providers, a
 * repository over that API and a banner mapper, and a provider over the repository. Every entry is
 * a factory, so each lookup builds new instances.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.di

import app.api2.ApiUrlProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.data.network.SearchWelviZaApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.data.repository.SearchWelviZaRepository
import app.mapper.banner.BannerItemMapper
import org.koin.dsl.bind
import org.koin.dsl.module
import productview.ProductViewTypeMapper
import welviza.usecase.RepositoryWelviZaProvider
import welviza.usecase.WelviZaProvider

val searchWelviZaModule = module {
    // The untyped get() takes its type from the matching constructor parameter.
    factory { SearchWelviZaApi(get(), get<ApiUrlProvider>(), get<LocationProvider>()) }
    factory { BannerItemMapper(get<ProductViewTypeMapper>()) }
    factory { SearchWelviZaRepository(get(), get<BannerItemMapper>()) }
    // Also bound to WelviZaProvider, so code asking for that interface receives this
    // search-backed provider.
    factory { RepositoryWelviZaProvider(get<SearchWelviZaRepository>()) } bind WelviZaProvider::class
}
