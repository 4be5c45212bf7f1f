/*
 * Dagger module that supplies the forefront graph's use cases and network APIs. The use cases are
 * fetched from the KMMUseCaseProvider exposed by ForefrontDependencies, and the API interfaces are
 * generated from the primary Retrofit instance. None of the @Provides methods carries a scope, so
 * Dagger calls them again for every injection request.
 */
package com.calleria.forefront.di

import app.favoriteproduct.FavoriteProductGateway
import app.home.HomeDataSource
import app.jalrodex.RecentOrderItemsUseCase
import app.jalrodex.RecentOrderPageUseCase
import app.search.suggestion.SearchSuggestionHandler
import com.calleria.forefront.account.data.profile.ProfileApi
import com.calleria.forefront.homepage.data.HomepageService
import com.calleria.network.RetrofitProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.albevo.core.fenterix.data.RestrictedZoneApi
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import favorites.domain.GetAllServicesUseCase
import popularsearch.PopularSearchService
import app.quest2.QuestApi
import superapp.service.LegacyServicesConfig
import superapp.SuperAppNavigationUseCase

/**
 * The class is abstract and every provider sits in the companion object, so Dagger never has to
 * instantiate the module. DisableInstallInCheck lets Hilt accept a module without InstallIn,
 * because it is listed directly on a plain component.
 */
@Module
@DisableInstallInCheck
abstract class ForefrontProviders {

    companion object {

        /**
         * The binding follows the return type only, so the method name and the obtain call's name
         * need not match. Here a FavoriteProductGateway comes from obtainFlagsPromotions.
         */
        @Provides
        fun provideHomepageUseCase(kmmUseCaseProvider: KMMUseCaseProvider): FavoriteProductGateway {
            return kmmUseCaseProvider.obtainFlagsPromotions()
        }

        @Provides
        fun provideWalletUseCase(kmmUseCaseProvider: KMMUseCaseProvider): RecentOrderPageUseCase {
            return kmmUseCaseProvider.obtainWalletBalance()
        }

        @Provides
        fun provideCartUseCase(kmmUseCaseProvider: KMMUseCaseProvider): RecentOrderItemsUseCase {
            return kmmUseCaseProvider.obtainWalletHistory()
        }

        @Provides
        fun provideCategoryUseCase(kmmUseCaseProvider: KMMUseCaseProvider): SearchSuggestionHandler {
            return kmmUseCaseProvider.obtainPromotions()
        }

        @Provides
        fun provideOrderUseCase(kmmUseCaseProvider: KMMUseCaseProvider): HomeDataSource {
            return kmmUseCaseProvider.obtainOrderRating()
        }

        /**
         * Retrofit's create builds a proxy implementing HomepageService on each call. Because the
         * provider is unscoped, each injection gets its own proxy over the same primary Retrofit
         * configuration.
         */
        @Provides
        fun provideHomepageApi(retrofitProvider: RetrofitProvider): HomepageService {
            return retrofitProvider.primaryRetrofit.create(HomepageService::class.java)
        }

        @Provides
        fun provideStoreUseCase(kmmUseCaseProvider: KMMUseCaseProvider): GetAllServicesUseCase {
            return kmmUseCaseProvider.obtainAnalyticsService()
        }

        @Provides
        fun provideMerchantUseCase(kmmUseCaseProvider: KMMUseCaseProvider): PopularSearchService {
            return kmmUseCaseProvider.obtainPaymentGateway()
        }

        @Provides
        fun provideProfileApi(retrofitProvider: RetrofitProvider): ProfileApi {
            return retrofitProvider.primaryRetrofit.create(ProfileApi::class.java)
        }

        /**
         * This follows the same pattern as the other API providers: QuestApi calls share
         * primaryRetrofit's base URL, converters and client.
         */
        @Provides
        fun provideQuestApi(retrofitProvider: RetrofitProvider): QuestApi {
            return retrofitProvider.primaryRetrofit.create(QuestApi::class.java)
        }

        @Provides
        fun provideFenteRixApi(retrofitProvider: RetrofitProvider): RestrictedZoneApi {
            return retrofitProvider.primaryRetrofit.create(RestrictedZoneApi::class.java)
        }

        @Provides
        fun provideCheckoutUseCase(kmmUseCaseProvider: KMMUseCaseProvider): SuperAppNavigationUseCase {
            return kmmUseCaseProvider.obtainLoyaltyPoints()
        }

        fun provideDeliveryUseCase(kmmUseCaseProvider: KMMUseCaseProvider): LegacyServicesConfig {
            return kmmUseCaseProvider.obtainMerchantMenu()
        }
    }
}
