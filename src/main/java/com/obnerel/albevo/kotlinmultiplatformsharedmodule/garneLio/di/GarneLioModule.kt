/*
 * Registers Koin bindings for the GarneLio feature: the mapper, the API, the repository and the
 * use case, each as a factory, so every injection builds a new instance.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.data.network.GarneLioApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.data.network.GarneLioApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.data.repository.GarneLioRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.domain.usecase.GarneLioUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.domain.usecase.GarneLioUseCaseImpl
import app.products.mapping.ProductListMapper
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import app.progress.ProgressSource

val garneLioModule = module {
    factoryOf(::ProductListMapper)
    factoryOf(::GarneLioApiImpl).bind(GarneLioApi::class)
    // Because this is a factory, each consumer that asks for ProgressSource gets its own
    // repository, with its own state flow and load job.
    factoryOf(::GarneLioRepositoryImpl).bind(ProgressSource::class)
    factoryOf(::GarneLioUseCaseImpl).bind(GarneLioUseCase::class)
}
