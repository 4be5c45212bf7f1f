/*
 * Declares Koin factory definitions, so each resolution builds a fresh instance; resolving the
 * service builds a new repository, which in turn builds a new API client.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.garrinoSeltaRia.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garrinoSeltaRia.data.network.GarrinoSeltaRiaApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garrinoSeltaRia.data.repository.GarrinoSeltaRiaRepository
import app.seltaria.service.SeltaRiaService
import app.seltaria.service.SeltaRiaServiceImpl
import order.mapping.OrderMapper
import org.koin.dsl.bind
import org.koin.dsl.module

val garrinoSeltaRiaModule = module {
    factory { OrderMapper(get()) }
    // Each unnamed get() is resolved by its parameter type from the loaded modules.
    factory {
        GarrinoSeltaRiaApi(
            get(),
            get(),
            apiUrlProvider = get(),
        )
    }
    factory {
        GarrinoSeltaRiaRepository(
            api = get(),
            get(),
        )
    }
    // Registered under the implementation type and also bound to the service interface
    factory {
        SeltaRiaServiceImpl(
            repository = get(),
        )
    } bind SeltaRiaService::class
}
