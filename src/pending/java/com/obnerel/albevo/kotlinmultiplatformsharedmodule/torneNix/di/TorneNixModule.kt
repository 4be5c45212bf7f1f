/*
 * Registers the TorneNix review feature's singletons with Koin: three mappers, a view model, and
 * the repository and API, both bound to their interfaces. Each get() is resolved by parameter type
 * when an instance is first requested, so the order of definitions here does not matter.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.torneNix.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.torneNix.data.TorneNixApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.torneNix.data.TorneNixApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.torneNix.data.TorneNixRepositoryImpl
import mapper.ReviewDetailsMapper
import mapper.ReviewRequestMapper
import mapper.ReviewResponseMapper
import merchant.review.TorneNixRepository
import viewmodel.MerchantReviewViewModel
import org.koin.dsl.module

val torneNixModule = module {
    single { ReviewResponseMapper() }
    single { ReviewRequestMapper() }
    single { ReviewDetailsMapper() }

    // Declared as single, so every consumer shares one view model instance and its state for the
    // container's lifetime.
    single { MerchantReviewViewModel(get()) }
    // Bound to the interface so consumers resolve TorneNixRepository; Koin resolves the four
    // get() calls by constructor parameter type.
    single<TorneNixRepository> {
        TorneNixRepositoryImpl(
            get(),
            get(),
            get(),
            get()
        )
    }
    // Registered only under TorneNixApi, so it must be requested by that interface type.
    single<TorneNixApi> { TorneNixApiImpl(get(), get()) }
}
