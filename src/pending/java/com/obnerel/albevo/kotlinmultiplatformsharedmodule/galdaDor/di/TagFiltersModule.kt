package com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.di

import binder.FieldBinder
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.network.TagFiltersApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.network.TagFiltersApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.repository.TagFiltersRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.data.repository.TagFiltersRepositoryImpl
import org.koin.dsl.module
import usecase.TagFiltersUseCase
import usecase.TagFiltersUseCaseImpl

/**
 * Every binding is a Koin single, so each interface resolves to one shared instance per Koin
 * application; the getters are resolved by type from this or other loaded modules.
 */
private val tagFiltersModule = module {

    single<FieldBinder> {
        FieldBinder()
    }
    single<TagFiltersApi> {
        // The three get() calls are resolved by constructor parameter type, so reordering them
        // needs no change here, but each type must be bound somewhere.
        TagFiltersApiImpl(get(), get(), get())
    }
    single<TagFiltersRepository> {
        TagFiltersRepositoryImpl(get(), get(), get())
    }
    single<TagFiltersUseCase> {
        TagFiltersUseCaseImpl(get())
    }
}

/**
 * Returns the same module object on every call instead of building a new one.
 */
fun getTagFiltersModule() = tagFiltersModule
