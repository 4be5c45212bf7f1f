package com.obnerel.albevo.kotlinmultiplatformsharedmodule.homePage.di

import app.homepage.mapping.HomePageBannerMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.homePage.data.network.HomePageApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.homePage.data.reporitory.HomePageRepository
import org.koin.dsl.module

/**
 * The home page's API, mapper and repository; HttpClient, LocationProvider and ApiUrlProvider come
 * from the platform and root modules.
 */
val homePageModule = module {
    factory { HomePageBannerMapper() }
    single { HomePageApi(get(), get(), get()) }
    single { HomePageRepository(get(), get()) }
}
