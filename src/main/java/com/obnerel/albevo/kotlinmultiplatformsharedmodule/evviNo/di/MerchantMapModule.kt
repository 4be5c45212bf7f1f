/*
 * Registers the merchant map data layer as Koin singletons: two repositories, a DTO mapper and an
 * API client. Each is created once on first request, and each `get()` is filled from other loaded
 * modules. `getMerchantMapModule` returns the one module built when the file loads.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.data.network.EvviNoApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.data.network.EvviNoApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.data.repository.EvviNoRepositoryImpl
import app.merchantmap.MerchantMapDtoMapper
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import evviNo.domain.repository.EvviNoRepository
import evvino.domain.EvviNoRepository as EvviNoUseCase
import evvino.domain.EvviNoRepositoryImpl2 as EvviNoUseCaseImpl

private val merchantMapModule = module {
    declareMerchantMapModule()
}

private fun Module.declareMerchantMapModule() {
    single {
        EvviNoRepositoryImpl(
            get(),
            get()
        )
    } bind EvviNoRepository::class
    // `EvviNoUseCaseImpl` and `EvviNoUseCase` are import aliases for types in `evvino.domain`, so
    // this binding does not clash with the `EvviNoRepository` binding above.
    single {
        EvviNoUseCaseImpl(get())
    } bind EvviNoUseCase::class

    // With no `bind`, the mapper can be resolved only by its concrete class.
    single { MerchantMapDtoMapper(get(), get()) }
    single { EvviNoApiImpl(get(), get()) } bind EvviNoApi::class
}

fun getMerchantMapModule(): Module {
    return merchantMapModule
}
