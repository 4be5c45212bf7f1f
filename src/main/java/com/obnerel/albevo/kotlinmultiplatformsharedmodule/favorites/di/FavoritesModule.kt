/*
 * Registers the favorites feature with Koin as four factory definitions, so each lookup builds a
 * fresh object: a new FavoritesSourceImpl gets a new repository, which in turn gets a new api and
 * mapper.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.di

import app.favorites.mapper.FavoritesMapper
import app.favorites.source.FavoritesSource
import app.favorites.source.FavoritesSourceImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.data.network.FavoritesApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.data.repository.FavoritesRepository
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val favoritesModule: Module = module(createdAtStart = false) {
    factory {
        FavoritesMapper(
            get(),
            get()
        )
    }
    factory {
        FavoritesApi(
            httpClient = get(),
            get(),
            get(),
        )
    }
    factory {
        FavoritesRepository(
            api = get(),
            favoriteCollectionsMapper = get(),
        )
    }
    // bind adds FavoritesSource as a second type key, so callers that ask for the interface
    // receive this implementation.
    factory {
        FavoritesSourceImpl(
            repository = get(),
        )
    } bind FavoritesSource::class
}
