/*
 * Registers the search suggestion classes with Koin as factories, so each request builds a new
 * instance whose constructor arguments Koin resolves from the loaded definitions. Two classes are
 * also bound to interfaces, so consumers can ask for those types instead.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.data.network.SearchSuggestionApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.data.repository.global.GlobalSearchSuggestionRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.data.repository.merchant.MerchantSearchSuggestionRepository
import coroutine.CancellableScope
import coroutine.CancellableScopeImpl
import app.search.suggestion.GlobalSearchSuggestionController
import app.search.suggestion.SearchSuggestionHandler
import search.mapping.GlobalSearchSuggestionMapper
import search.mapping.MerchantSearchSuggestionMapper
import search.suggestion2.MerchantSuggestionSource
import search.suggestion2.SuggestionFlowSource
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

// Factory definitions for search suggestions, global and per merchant.
val searchSuggestionModule: Module = module {
    factoryOf(::SearchSuggestionApi)
    factoryOf(::GlobalSearchSuggestionMapper)
    // Being a factory, every consumer of CancellableScope gets its own instance, so no two
    // consumers share one scope's cancellation.
    factoryOf(::CancellableScopeImpl) bind CancellableScope::class
    factoryOf(::GlobalSearchSuggestionRepository)
    factoryOf(::GlobalSearchSuggestionController) bind SearchSuggestionHandler::class
    factoryOf(::MerchantSearchSuggestionMapper)
    factoryOf(::MerchantSearchSuggestionRepository)
    // Through the bind, injection by SuggestionFlowSource resolves to this class; without it only
    // the concrete type would be resolvable.
    factoryOf(::MerchantSuggestionSource) bind SuggestionFlowSource::class
}
