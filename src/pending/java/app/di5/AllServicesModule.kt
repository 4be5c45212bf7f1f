package app.di5

import app.allservices.mapper.AllServicesMapper
import app.allservices.repository.AllServicesRepository
import app.allservices.usecase.AllServicesUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.allservices.data.AllServicesApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.allservices.data.AllServicesApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.allservices.data.AllServicesRepositoryImpl
import org.koin.dsl.module

// Singletons of the all-services feature, bound by their primary types
val allServicesModule = module {
    // Each get() is resolved by Koin from other loaded modules at first use, so their types must
    // be bound there.
    single<AllServicesMapper> { AllServicesMapper(get()) }
    single<AllServicesUseCase> { AllServicesUseCase(get()) }
    single<AllServicesApi> { AllServicesApiImpl(get(), get(), get()) }
    // Bound as AllServicesRepository, so callers asking for the implementation type directly will
    // not resolve.
    single<AllServicesRepository> { AllServicesRepositoryImpl(get(), get()) }
}
