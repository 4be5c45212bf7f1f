/*
 * Declares the Koin dependency graph for the merchant feature: mappers, the MerchantApi network
 * client, two repositories and two use cases. Every definition is a factory, so each resolution
 * builds a fresh instance, and each get() inside a definition builds that dependency's whole chain
 * again. Definitions are resolved lazily by type when requested, so their order in this block does
 * not matter. However, every type asked for through get() must be defined in the loaded Koin
 * context, or resolution fails at that moment.
 */
package app.merchant.di

import app.api2.ApiUrlProvider
import app.mapper.merchant.CatalogMapper
import app.mapper.merchant.MerchantCategoriesMapper
import app.mapper.merchant.MerchantCategoryMapper
import app.mapper.merchant.MerchantDetailMapper
import app.mapper.merchant.MerchantItemMapper
import app.mapper.merchant.MerchantMapper
import app.mapper.merchant.MerchantMapper2
import app.mapper.merchant.MerchantProductsMapper
import app.mapper.merchant.MerchantPromotionMapper
import app.mapper.merchant.MerchantRatingReviewMapper
import app.mapper.merchant.MerchantSummaryMapper
import app.mapper.merchant.ProductMapper
import app.mapper.merchant.VerticalMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.data.api.MerchantApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.data.repository.MerchantFavoriteRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.data.repository.MerchantRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCaseImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCaseImpl
import io.ktor.client.HttpClient
import mapper3.AdditionMapper
import mapper3.AdditionalDataMapper
import mapper3.ChoiceGroupMapper
import org.koin.core.module.Module
import org.koin.dsl.module
import productview.ProductViewTypeMapper

object MerchantModule {

    /**
     * Built once when MerchantModule is first accessed; the DSL lambda passes its Module receiver
     * to registerDependencies, which adds every definition to it.
     */
    val module = module {
        registerDependencies(this)
    }

    private fun registerDependencies(module: Module) {
        module.apply {

            // MAPPERS

            factory { MerchantPromotionMapper() }

            factory { MerchantRatingReviewMapper() }

            factory { AdditionalDataMapper() }

            // Because both are factories, each request creates a new AdditionMapper together with
            // its own new AdditionalDataMapper.
            factory {
                AdditionMapper(additionalDataMapper = get())
            }

            factory {
                MerchantPromotionMapper()
            }

            factory {
                ProductViewTypeMapper()
            }

            factory {
                MerchantMapper2(
                    merchantPromotionMapper = get(),
                    productViewTypeMapper = get(),
                )
            }

            factory {
                ChoiceGroupMapper()
            }

            // Written fully qualified because app.mapper.merchant.ProductMapper, registered below,
            // has the same simple name. The two are distinct types and are looked up separately.
            // The unnamed get() arguments are resolved from the constructor's parameter types.
            factory {
                mapper3.ProductMapper(
                    additionalDataMapper = get(),
                    get(),
                    get()
                )
            }

            factory {
                MerchantProductsMapper(get())
            }

            factory {
                VerticalMapper()
            }

            factory {
                MerchantMapper(
                    merchantPromotionMapper = get(),
                    merchantRatingReviewMapper = get(),
                    verticalMapper = get(),
                )
            }

            factory {
                MerchantDetailMapper(
                    merchantMapper = get(),
                    merchantProductsMapper = get(),
                )
            }

            factory {
                MerchantSummaryMapper(
                    merchantMapper = get(),
                )
            }

            // This is the app.mapper.merchant ProductMapper imported at the top, not the mapper3
            // one registered above.
            factory {
                ProductMapper(
                    productViewTypeMapper = get()
                )
            }

            factory {
                MerchantItemMapper(
                    merchantMapper = get(),
                    merchantPromotionMapper = get(),
                    verticalMapper = get()
                )
            }

            factory { CatalogMapper(
                get(),
                merchantMapper = get(),
                verticalMapper = get()
            ) }

            factory {
                MerchantCategoriesMapper(
                    merchantMapper = get(),
                    get(),
                    get()
                )
            }

            factory {
                MerchantCategoryMapper(
                    merchantProductsMapper = get(),
                    get()
                )
            }



            // API
            factory {
                // HttpClient, ApiUrlProvider and LocationProvider are requested by explicit type,
                // and this block defines none of them. The surrounding Koin setup has to supply
                // them, or building MerchantApi throws.
                MerchantApi(
                    httpClient = get<HttpClient>(),
                    apiUrlProvider = get<ApiUrlProvider>(),
                    get<LocationProvider>()
                )
            }

            // REPOSITORY

            factory {
                // Takes ten constructor arguments, each resolved by type. Only merchantMapper is
                // named, so the others rely on the constructor's parameter order and types. Every
                // resolution rebuilds all ten dependencies.
                MerchantRepository(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    merchantMapper = get(),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }

            factory {
                MerchantFavoriteRepository(
                    apiClient = get()
                )
            }

            // USE CASE
            factory<MerchantUseCase2> {
                // Registered under the MerchantUseCase2 interface, so callers must request
                // MerchantUseCase2; asking for MerchantUseCaseImpl directly finds no definition.
                MerchantUseCaseImpl(
                    merchantRepository = get()
                )
            }

            factory<MerchantFavoriteUseCase> {
                // Uses the same binding pattern: the implementation is exposed only as
                // MerchantFavoriteUseCase, and its single argument is resolved from the
                // constructor's parameter type.
                MerchantFavoriteUseCaseImpl(
                    get()
                )
            }



        }
    }
}
