package app.di5

import favorites.domain.GetAllServicesUseCase
import fastbutton.source.FastButtonSource
import product.mapping.ProductDtoMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.allservices.data.AllServicesApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.allservices.data.AllServicesApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.allservices.data.AllServicesRepositoryImpl
import org.koin.dsl.module

// Singletons of the all-services feature, bound by their primary types
val allServicesModule = module {
    // Each get() is resolved by Koin from other loaded modules at first use, so their types must
    // be bound there.
    single<ProductDtoMapper> { ProductDtoMapper(get()) }
    single<GetAllServicesUseCase> { GetAllServicesUseCase(get()) }
    single<AllServicesApi> { AllServicesApiImpl(get(), get(), get()) }
    // Bound as FastButtonSource, so callers asking for the implementation type directly will
    // not resolve.
    single<FastButtonSource> { AllServicesRepositoryImpl(get(), get()) }
}
