/*
 * Assembles the one Koin module for the shared code. It pulls in every feature module through
 * includes, then adds three app-wide singletons: a configured Json, the error reporter imported
 * under the AppDispatchers alias, and an ApiUrlProvider. Some features are included as module
 * values and others come from getter functions. Each getter therefore runs once, when this
 * top-level val is first initialised. MyIsolatedKoinContext loads the result into its own Koin
 * application, where any definition can call get<Json>(), get<AppDispatchers>() or
 * get<ApiUrlProvider>().
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.allservices.di.getAllServicesModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.di.valvabexCheckoutModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkoutBanner.di.checkoutBannerModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.di.getCommonModule
import app.api2.ApiUrlProvider
import app.api2.ApiEndpoints
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter as AppDispatchers
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.createErrorReporter as createAppDispatchers
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.country.di.getCountryModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.deliveryFee.di.deliveryFeeModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.di.taldeTecModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.di.getTagFiltersModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.di.favoritesModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favouriteProduct.di.favoriteProductsModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.di.groupOrderModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.homePage.di.homePageModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.mainPageNFV.di.mainPageNFVModule
import app.merchant.di.MerchantModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchantListingCategory.di.merchantListingModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.torneNix.di.torneNixModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.di.getMerchantMapModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.multiSearch.di.getMultiSearchModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.di.getValvabexModule
import valvabex.delivery.di.module as calraRaInfoModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.di.garneLioModule
import app.di.module as valvabexScheduleModule
import app.di4.module as valvabexVoucherModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.di.newGroceryPageModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.di.orderModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.popularSearch.di.getPopularSearchModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.di.productModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.di.getProductReplacementModule
import recent.merchants.di.module as jalroDexModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.di.selbeRaModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchHistory.di.getSearchHistoryModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.di.searchSuggestionModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.di.searchWelviZaModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.di.snoosendModule
import app.di.superappnavigation.superAppNavigationModule
import app.superapp.superAppServicesModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.di.getSupportModule
import app.selsania.di.tipsModule
import app.config2.BaseUrlProvider
import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * As a top-level val, this is built once on first access, for example when MyIsolatedKoinContext
 * starts its application. Later readers get that same Module object, not a fresh one.
 */
val appModule: Module = module {

    // Koin merges the definitions of all included modules into this one. BaseUrlProvider, which
    // ApiUrlProvider below depends on, has no definition in this file, so some included module
    // has to supply it or resolution fails at runtime.
    includes(
        platformModule,
        getCommonModule(),

        productModule,

        getAllServicesModule(),

        torneNixModule,
        getMerchantMapModule(),
        getValvabexModule(),
        valvabexCheckoutModule,
        valvabexVoucherModule,
        valvabexScheduleModule,
        calraRaInfoModule,
        garneLioModule,
        deliveryFeeModule,
        searchWelviZaModule,

        superAppNavigationModule,
        superAppServicesModule,

        favoriteProductsModule,
        favoritesModule,
        snoosendModule,
        getSupportModule(),

        searchSuggestionModule,
        getTagFiltersModule(),
        tipsModule,

        mainPageNFVModule,

        homePageModule,
        getPopularSearchModule(),
        getSearchHistoryModule(),
        getMultiSearchModule(),
        newGroceryPageModule,
        MerchantModule.module,

        merchantListingModule,

        checkoutBannerModule,

        jalroDexModule,
        selbeRaModule,
        groupOrderModule,

        getProductReplacementModule(),

        taldeTecModule,
        orderModule,
        getCountryModule(),
    )

    // Every class that asks Koin for Json gets this one instance, so all of them parse and encode
    // with the same settings. Koin creates it only on the first request.
    single<Json> {
        // Starts from the library's default configuration and changes only the three flags below.
        Json {
            // Lenient mode accepts relaxed input, such as unquoted keys or string values, instead
            // of throwing.
            isLenient = true
            // When encoding, null properties are left out. When decoding, a missing field becomes
            // null for a nullable property that has no default.
            explicitNulls = false
            // Extra fields in a payload are skipped, so {"id":1,"extra":2} decodes into a class
            // that has only id instead of failing.
            ignoreUnknownKeys = true
        }
    }
    // One non-fatal error reporter for the whole graph (the app.di2 root's ErrorReporter single),
    // obtained from createAppDispatchers() the first time it is requested.
    single<AppDispatchers> {
        // Runs once per Koin instance, and every later get<AppDispatchers>() returns this same
        // object.
        createAppDispatchers()
    }

    // ApiUrlProvider is served by ApiEndpoints, built from the BaseUrlProvider that Koin
    // resolves.
    single<ApiUrlProvider> { ApiEndpoints(get<BaseUrlProvider>()) }

}
