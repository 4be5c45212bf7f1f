/*
 * Supplies the app-level bindings for AppComponent: utility objects, use cases obtained from
 * KMMUseCaseProvider, a caching media source factory for short videos, a string provider and the
 * deeplink parser. The methods sit in the companion object, so Dagger calls them without creating
 * an AppModule instance. None carries a scope annotation, so each request for a type runs its
 * method again and returns a new object. Each return type may be bound only once in the graph.
 */
package app.di3

import android.app.Application
import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import app.deeplink.CategoryDeepLinkHandler
import app.deeplink.CategoryDeepLinkHandler2
import app.deeplink.MarketplaceCategoryDeepLinkHandler
import app.deeplink2.LoyaltyDeepLinkHandler
import app.deeplink2.PicksDeepLinkHandler
import app.deeplink2.PrivacyPolicyDeepLinkHandler
import app.deeplink2.ProfileEditDeepLinkHandler
import app.deeplink2.SubscriptionsDeepLinkHandler
import app.deeplink2.SupportDeepLinkHandler
import app.deeplink2.TermsDeepLinkHandler
import app.deeplink2.VideoFeedDeepLinkHandler
import app.deeplink2.WalletDeepLinkHandler
import app.analytics.di.MerchantPageEventSender
import app.deeplink3.BrandDeeplinkHandler
import app.deeplink3.SubSubCategoryDeeplinkHandler
import app.deeplink3.DeepLinkHandler
import app.deeplink3.MerchantDeeplinkHandler
import app.deeplink3.ProductDeeplinkHandler
import deeplink2.MarketplaceDeeplinkHandler
import app.offer.NotificationDeepLinkHandler
import app.offer.OfferDeepLinkHandler
import app.referral.V1ReferralDeeplinkHandler
import app.referral.V2ReferralDeeplinkHandler
import com.google.gson.Gson
import com.obnerel.albevo.favorites.main.deeplink.FavoritesPageDeeplinkProcessor
import com.obnerel.albevo.favorites.merchant_list.deeplink.FavoritesMerchantsDeeplinkProcessor
import com.obnerel.albevo.favorites.product_list.deeplink.FavoritesProductsDeeplinkProcessor
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.DateTimeFormat
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.FlowProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase
import com.albevo.feature_merchants_map.deeplink.EvviNoDeeplinkProcessor
import com.albevo.featuretoggle.FeatureManager
import dagger.Module
import dagger.Provides
import deeplink.ChainedDeeplinkParser
import deeplink.DeeplinkParser
import strings.ResourceStringProvider
import strings.StringProvider
import welviza.usecase.WelviZaProvider
import java.io.File

/** Module for creating and injecting application objects */
@Module
abstract class AppModule {

    companion object {
        @Provides
        fun provideUtils(): DateTimeFormat {
            return DateTimeFormat()
        }

        @Provides
        fun provideGson(): Gson {
            return Gson()
        }

        @Provides
        fun provideKmmUseCaseProvider(
            context: Context,
        ): KMMUseCaseProvider {
            // Because this method is unscoped, every use case bound below gets its own new
            // KMMUseCaseProvider. The cast requires the application context to be an Application;
            // any other Context type would throw ClassCastException.
            return KMMUseCaseProvider(androidApplication = context.applicationContext as Application)
        }
        @Provides
        @OptIn(UnstableApi::class)
        fun provideCacheDataSourceFactory(
            context: Context
        ): MediaSource.Factory {
            // Cached video data lives in a short_videos folder under the app cache directory,
            // which the system may clear when storage runs low.
            val cacheDir = File(context.cacheDir, "short_videos")
            // 100 * 1024 * 1024 = 104,857,600 bytes. Once the cache grows past this, the least
            // recently used content is evicted first.
            val cacheEvictor = LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024) // 100 MB
            // Keeps the cache index in a database, so content cached in an earlier run can still
            // be found.
            val databaseProvider = StandaloneDatabaseProvider(context)
            val simpleCache = SimpleCache(cacheDir, cacheEvictor, databaseProvider)

            // DefaultDataSource reads the bytes not found in the cache. It handles http(s) as well
            // as local schemes such as file and content URIs.
            val httpDataSourceFactory = DefaultDataSource.Factory(context)

            // Reads are served from simpleCache when the data is present; otherwise they are
            // fetched upstream and written into the cache. FLAG_BLOCK_ON_CACHE makes a read wait
            // while the cached range is locked instead of bypassing the cache.
            // FLAG_IGNORE_CACHE_ON_ERROR falls back to the upstream source when a cache read
            // fails.
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(simpleCache)
                .setUpstreamDataSourceFactory(httpDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

            // Players built with this factory route every media item through the caching data
            // source above.
            return DefaultMediaSourceFactory(cacheDataSourceFactory)

        }

        @Provides
        fun provideValvaBexUseCase(
            kmmUseCaseProvider: KMMUseCaseProvider,
        ): FlowProvider {
            // Each FlowProvider request also creates a new KMMUseCaseProvider, because both
            // methods are unscoped.
            return kmmUseCaseProvider.obtainValvabexBasic()
        }

        @Provides
        fun provideValvaBexScheduleUseCase(
            kmmUseCaseProvider: KMMUseCaseProvider,
        ): ValvabexUseCase {
            return kmmUseCaseProvider.obtainValvabexCreate()
        }

        @Provides
        fun provideStorage(context: Context): StringProvider {
            // Uses the Context exactly as bound by AppComponent's factory, not its application
            // context as provideKmmUseCaseProvider does.
            return ResourceStringProvider(context)
        }

        @Provides
        fun provideUseCase(kmmUseCaseProvider: KMMUseCaseProvider): WelviZaProvider {
            return kmmUseCaseProvider.obtainCatalogSearch()
        }

        /**
         * Builds the full handler list again on every request. Context, FeatureManager and
         * MerchantPageEventSender must all be bound in the graph.
         */
        @Provides
        fun provideDeeplinkRouter(
            context: Context,
            featureManager: FeatureManager,
            merchantPageEventSender: MerchantPageEventSender
        ): DeeplinkParser {
            // Each handler receives only what its constructor takes, and all handlers share the
            // same Context, FeatureManager and MerchantPageEventSender instances from this call.
            // Reordering the list changes the order ChainedDeeplinkParser receives the handlers
            // in.
            return ChainedDeeplinkParser(
                listOf(
                    SubSubCategoryDeeplinkHandler(context, merchantPageEventSender),
                    ProductDeeplinkHandler(context, merchantPageEventSender),
                    V1ReferralDeeplinkHandler(),
                    V2ReferralDeeplinkHandler(),
                    BrandDeeplinkHandler(context, merchantPageEventSender),
                    MerchantDeeplinkHandler(context, merchantPageEventSender),
                    CategoryDeepLinkHandler(context, merchantPageEventSender),
                    DeepLinkHandler(context, merchantPageEventSender),
                    CategoryDeepLinkHandler2(context),
                    MarketplaceCategoryDeepLinkHandler(context),
                    OfferDeepLinkHandler(),
                    NotificationDeepLinkHandler(),
                    WalletDeepLinkHandler(),
                    SubscriptionsDeepLinkHandler(),
                    LoyaltyDeepLinkHandler(),
                    PicksDeepLinkHandler(),
                    SupportDeepLinkHandler(),
                    TermsDeepLinkHandler(),
                    PrivacyPolicyDeepLinkHandler(),
                    ProfileEditDeepLinkHandler(),
                    EvviNoDeeplinkProcessor(featureManager),
                    VideoFeedDeepLinkHandler(merchantPageEventSender),
                    FavoritesPageDeeplinkProcessor(featureManager),
                    FavoritesProductsDeeplinkProcessor(featureManager),
                    FavoritesMerchantsDeeplinkProcessor(featureManager),
                    MarketplaceDeeplinkHandler(),
                )
            )
        }
    }
}
