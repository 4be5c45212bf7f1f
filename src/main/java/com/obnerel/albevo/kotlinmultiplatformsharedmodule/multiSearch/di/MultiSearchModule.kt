/*
 * Registers the multi-search classes with Koin, each as a factory, so every lookup builds a fresh
 * instance. Constructor arguments are resolved from the container.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.multiSearch.di

import org.koin.dsl.module
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.multiSearch.data.network.MultiSearchApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.multiSearch.data.repository.MultiSearchRepository
import multisearch.MultiSearchDataSource
import multisearch.MultiSearchDataSourceImpl
import product.mapping2.ProductListMapper
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf

private val multiSearchModule = module {
    factoryOf(::MultiSearchApi)
    factoryOf(::ProductListMapper)
    factoryOf(::MultiSearchRepository)
    // Binds the implementation to its interface, and get() resolves its single argument by type.
    factory<MultiSearchDataSource> { MultiSearchDataSourceImpl(get()) }
}

/**
 * Returns the same module instance on every call.
 */
fun getMultiSearchModule(): Module = multiSearchModule
