/*
 * Registers the all-services feature in Koin as shared singletons: a data source over
 * CommonService, an API client built from HTTP, URL and location providers, a repository joining
 * the two, and a use case on top of the repository.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.allservices.di

import datasource.AllServicesDataSource
import repository.AllServicesRepository
import usecase.AllServicesUseCase
import common.CommonService
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.allservices.data.AllServicesApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.allservices.data.AllServicesApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.allservices.data.AllServicesRepositoryImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import app.api2.ApiUrlProvider
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin resolves definitions lazily, so these singles may be declared in any order. The
 * CommonService, HttpClient, ApiUrlProvider and LocationProvider they need must come from other
 * loaded modules.
 */
private val allServicesModule = module {
    single { AllServicesDataSource(get<CommonService>()) }
    single { AllServicesUseCase(get<AllServicesRepository>()) }
    // Declared as the AllServicesApi interface so the repository's get<AllServicesApi>() finds it;
    // without the type argument only the Impl class would be registered.
    single<AllServicesApi> {
        AllServicesApiImpl(
            httpClient = get<HttpClient>(),
            get<ApiUrlProvider>(),
            get<LocationProvider>()
        )
    }
    single<AllServicesRepository> {
        AllServicesRepositoryImpl(
            allServicesApi = get<AllServicesApi>(),
            get<AllServicesDataSource>()
        )
    }
}

/**
 * Exposes the private module so callers can load it into Koin.
 */
fun getAllServicesModule(): Module = allServicesModule
