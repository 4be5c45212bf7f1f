/*
 * Registers the popular-search chain with Koin as factories, so each injection builds a new
 * PopularSearchServiceImpl over a new PopularSearchRepository over a new PopularSearchApi.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.popularSearch.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.popularSearch.data.network.PopularSearchApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.popularSearch.data.repository.PopularSearchRepository
import org.koin.dsl.bind
import org.koin.dsl.module
import popularsearch.PopularSearchService
import popularsearch.PopularSearchServiceImpl

private val popularSearchModule = module {
    factory { PopularSearchApi(get(), get(), get()) }
    factory { PopularSearchRepository(get()) }
    // bind also lets consumers request this object as the PopularSearchService interface.
    factory { PopularSearchServiceImpl(get()) } bind PopularSearchService::class
}

fun getPopularSearchModule() = popularSearchModule
