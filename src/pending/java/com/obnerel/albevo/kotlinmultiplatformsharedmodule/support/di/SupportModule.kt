/*
 * Declares the support feature's local storage, network API, repository and use cases as Koin
 * singletons, and hands them out as one module. Each binding gets its dependencies with get() when
 * it is first resolved, so the order of the definitions here does not matter.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import app.api2.ApiUrlProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.SupportRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.network.SupportApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.network.SupportApiImpl

import io.ktor.client.HttpClient

import org.koin.core.module.Module
import org.koin.dsl.module

import supportdomain.SupportRepository
import supportlocal.SupportLocalRepository
import supportlocal.SupportLocalRepositoryImpl
import supportlocal.SupportLocalSource
import supportusecase.SupportUseCases

private val supportModule = module {

    single<SupportLocalSource> { SupportLocalSource() }

    single<SupportLocalRepositoryImpl> {
        SupportLocalRepositoryImpl(
            supportLocalSource = get()
        )
    }

    single<SupportLocalRepository> {
        SupportLocalRepository(supportLocalRepositoryImpl = get())
    }

    // HttpClient, ApiUrlProvider and LocationProvider aren't defined here; another loaded module
    // must provide them or resolution fails at first use.
    single<SupportApi> {
        SupportApiImpl(
            get<HttpClient>(),
            get<ApiUrlProvider>(),
            get<LocationProvider>()
        )
    }

    single<SupportUseCases> {
        SupportUseCases(
            supportRepository = get()
        )
    }

    single<SupportRepository> {
        // Each get() is matched to the type of the constructor parameter in that position, so each
        // parameter type must have a binding.
        SupportRepositoryImpl(
            get(),
            get()
        )
    }
}

/**
 * Returns the same private instance on every call instead of building a new module.
 */
fun getSupportModule(): Module {
    return supportModule
}
