/*
 * Assembles the root Koin module. It pulls in the app's feature and shared modules and adds
 * singletons for a Json instance, an ErrorReporter and an ApiUrlProvider. appModule runs
 * defineModules when the module is built, and the private provide functions below are the
 * factories those singletons call. Json settings are applied in configureJson, and the URL
 * provider needs a BaseUrlProvider that can be resolved from the same Koin graph.
 */
package app.di2

import org.koin.core.module.Module
import app.api2.ApiEndpoints
import app.api2.ApiUrlProvider
import app.config2.BaseUrlProvider
import org.koin.dsl.module
import app.di7.appModule as appKoinModule
import app.di5.allServicesModule
import app.di6.supportModule
import merchant.review.di.torneNixModule
import app.product.di.productModule
import app.selbera.di.getRewardsModule
import app.superapp.superAppServicesModule
import app.di.superappnavigation.superAppNavigationModule
import app.selsania.di.tipsModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.createErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.cartPromotionBanners.di.cartPromotionBannersModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.di.valvabexCheckoutModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkoutBanner.di.checkoutBannerModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.country.di.getCountryModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.deliveryFee.di.deliveryFeeModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.platformModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.di.taldeTecModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.di.favoritesModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favouriteProduct.di.favoriteProductsModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.di.groupOrderModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.homePage.di.homePageModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.mainPageNFV.di.mainPageNFVModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.di.getSolreNorModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchantListingCategory.di.merchantListingModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.di.getMerchantMapModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.multiSearch.di.getMultiSearchModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.di.getValvabexModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.di.garneLioModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.di.newGroceryPageModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.di.orderModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.popularSearch.di.getPopularSearchModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.di.getProductReplacementModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchHistory.di.getSearchHistoryModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.di.searchSuggestionModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.di.searchWelviZaModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garrinoSeltaRia.di.garrinoSeltaRiaModule
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.di.snoosendModule
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Built once, when this top-level property is first initialized; the module body registers
 * everything through defineModules.
 */
val appModule: Module = module { defineModules(this) }

private fun defineModules(module: Module) {
    // Included modules are flattened into this one, so loading appModule alone, as KoinRegistry
    // does, also loads each of these; the get...() entries are functions called here once to
    // produce their modules.
    module.includes(
        platformModule,
        appKoinModule,
        productModule,
        allServicesModule,
        torneNixModule,
        getMerchantMapModule(),
        getValvabexModule(),
        valvabexCheckoutModule,
        app.di4.module,
        app.di.module,
        valvabex.delivery.di.module,
        garneLioModule,
        deliveryFeeModule,
        searchWelviZaModule,
        superAppNavigationModule,
        superAppServicesModule,
        favoriteProductsModule,
        favoritesModule,
        snoosendModule,
        app.home.di.module,
        searchSuggestionModule,
        galdador.di.getModule(),
        tipsModule,
        mainPageNFVModule,
        homePageModule,
        getPopularSearchModule(),
        getSearchHistoryModule(),
        getMultiSearchModule(),
        newGroceryPageModule,
        app.merchant.di.MerchantModule.module,
        merchantListingModule,
        checkoutBannerModule,
        recent.merchants.di.module,
        getRewardsModule(),
        groupOrderModule,
        getProductReplacementModule(),
        taldeTecModule,
        orderModule,
        getCountryModule(),
        garrinoSeltaRiaModule,
        getSolreNorModule(),
        cartPromotionBannersModule,
        supportModule
    )
    
    // single keeps one instance per Koin application and creates it on first request rather than
    // at startup, so every consumer of Json shares the configuration below.
    module.single<Json> { provideJson(this, it) }
    // createErrorReporter runs only once per Koin application, on the first ErrorReporter lookup.
    module.single<ErrorReporter> { provideErrorReporter(this, it) }
    
    module.single<ApiUrlProvider> { provideApiUrlProvider(this) }
}

private fun provideJson(scope: Scope, parametersHolder: ParametersHolder): Json {
    return Json { configureJson(this) }
}

private fun configureJson(builder: JsonBuilder) {
    // Fields in incoming JSON with no matching property are skipped instead of making decoding
    // fail.
    builder.ignoreUnknownKeys = true
    // Null properties are left out when encoding, and a missing field for a nullable property
    // without a default decodes as null.
    builder.explicitNulls = false
    // Accepts relaxed input such as unquoted keys and unquoted string values.
    builder.isLenient = true
}

private fun provideErrorReporter(scope: Scope, parametersHolder: ParametersHolder): ErrorReporter {
    return createErrorReporter()
}

/**
 * BaseUrlProvider is resolved from the same scope when this singleton is created; if it is not
 * defined, Koin throws and ApiUrlProvider cannot be built.
 */
private fun provideApiUrlProvider(scope: Scope): ApiUrlProvider {
    return ApiEndpoints(scope.get<BaseUrlProvider>())
}
