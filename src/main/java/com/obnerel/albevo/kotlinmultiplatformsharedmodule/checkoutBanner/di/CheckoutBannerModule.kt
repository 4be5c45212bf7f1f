/*
 * Registers the checkout banner graph in Koin as factories, so each injection builds a fresh
 * mapper, API wrapper and repository.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkoutBanner.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkoutBanner.data.network.CheckoutBannerApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkoutBanner.data.network.CheckoutBannerApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkoutBanner.data.repository.CheckoutBannerRepositoryImpl
import fetch.FetchResultSource
import mapping.TitleDescriptionMapper
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import app.profile2.ProfileLoader
import app.profile2.ProfileLoaderImpl

val checkoutBannerModule = module {
    factoryOf(::TitleDescriptionMapper)
    // Koin fills the HttpClient, LocationProvider and ApiUrlProvider arguments from the graph, and
    // bind makes this resolvable as the CheckoutBannerApi the repository asks for.
    factoryOf(::CheckoutBannerApiImpl) bind CheckoutBannerApi::class
    factoryOf(::CheckoutBannerRepositoryImpl) bind FetchResultSource::class
    factoryOf(::ProfileLoaderImpl) bind ProfileLoader::class
}
