/*
 * Registers Koin singletons for tag filters (mapper, API, repository and store), each created once
 * on first request, and exposes the private module only through getTagFiltersModule.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.di

import tags.mapper.TagMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.network.TagFiltersApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.network.TagFiltersApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.repository.TagFiltersRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.repository.TagFiltersRepositoryImpl
import org.koin.dsl.module
import marketplace.tagfilters.TagFilterStore
import marketplace.tagfilters.TagFilterStoreImpl

private val tagFiltersModule = module {

    single<TagMapper> {
        TagMapper()
    }
    single<TagFiltersApi> {
        // Each get() resolves a constructor argument by its expected type; Koin throws at
        // resolution if no loaded module defines that type.
        TagFiltersApiImpl(get(), get(), get())
    }
    single<TagFiltersRepository> {
        TagFiltersRepositoryImpl(get(), get(), get())
    }
    single<TagFilterStore> {
        TagFilterStoreImpl(get())
    }
}

/**
 * Callers must load this module for these definitions to resolve.
 */
fun getTagFiltersModule() = tagFiltersModule
