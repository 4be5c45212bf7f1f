/*
 * Registers the Koin bindings for the car-models feature. The mapper and use case are built anew
 * on each lookup, while the repository and API client are shared singletons. Each one's
 * dependencies are resolved from the container.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.di

import mapper.TaldeTecCarModelMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.data.network.TaldeTecCarApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.data.network.TaldeTecCarApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.data.repository.TaldeTecCarRepositoryImpl
import taldeTec.repository.TaldeTecRepository
import taldeTec.TaldeTecCarModelsUseCase
import taldeTec.TaldeTecCarModelsUseCaseImpl
import org.koin.dsl.bind
import org.koin.dsl.module

val taldeTecModule = module {
    factory<TaldeTecCarModelMapper> {
        TaldeTecCarModelMapper()
    }

    factory {
        TaldeTecCarModelsUseCaseImpl(repository = get())
    } bind TaldeTecCarModelsUseCase::class

    // bind exposes this singleton under TaldeTecRepository, so lookups by that interface resolve
    // to it.
    single {
        TaldeTecCarRepositoryImpl(
            api = get(),
            mapper = get()
        )
    } bind TaldeTecRepository::class

    single {
        TaldeTecCarApiImpl(httpClient = get(), apiUrlProvider = get())
    } bind TaldeTecCarApi::class

}
