/*
 * Builds a Koin module for search history that registers factories for an API, a mapper, a
 * repository and a service implementation, and hands that module out through a public getter.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchHistory.di

import app.dto.IdNameMapper
import app.searchhistory.SearchHistoryService
import app.searchhistory.SearchHistoryServiceImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchHistory.data.network.SearchHistoryApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchHistory.data.repository.SearchHistoryRepository
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

private val searchHistoryModule = module {
    defineModule(this)
}

fun getSearchHistoryModule(): Module = searchHistoryModule

private fun defineModule(module: Module) {
    // Each get() is resolved by type from the container when the factory runs, and factory gives a
    // new instance on every lookup rather than a shared one.
    module.factory { SearchHistoryApi(get(), get(), get()) }
    module.factory { IdNameMapper() }
    module.factory { SearchHistoryRepository(get(), get()) }
    // bind also registers this factory under the SearchHistoryService interface, so callers can
    // request the interface type.
    module.factory { SearchHistoryServiceImpl(get()) } bind SearchHistoryService::class
}
