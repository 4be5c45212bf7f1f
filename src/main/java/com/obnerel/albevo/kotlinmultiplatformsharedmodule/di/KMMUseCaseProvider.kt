/*
 * Hands out objects held by Koin through plain, argument-free accessors, one per type. The
 * accessors from obtainOrderRemoteService through obtainMutableValvabexUseCase resolve through
 * get() on every call. The rest read a private property delegated to inject(), so each of those is
 * resolved on its first read and then kept by this provider instance. A closing block of aliases
 * forwards to these accessors, so each alias follows the same rule as its target. No accessor
 * depends on another being called first; Koin only has to be able to resolve a type by the time
 * the first call or read that needs it runs.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.di

import app.rewards.source.AchievementsSource
import favorites.domain.GetAllServicesUseCase
import android.app.Application
import app.di2.KoinBaseComponent
import cart.promotion.CartPromotionBannerSource
import app.valvabex.checkout.ValvabexCheckoutApi
import taldeTec.TaldeTecCarModelsUseCase
import app.favoriteproduct.FavoriteProductGateway
import app.favorites.source.FavoritesSource
import app.seltaria.service.SeltaRiaService
import app.home.HomeDataSource
import superapp.service.LegacyServicesConfig
import merchant.listing.repository.MerchantListingCategoryDataSource
import evvino.domain.EvviNoRepository
import multisearch.MultiSearchDataSource
import org.koin.core.component.get
import org.koin.core.component.inject
import popularsearch.PopularSearchService
import app.product.service.ProductService
import app.product.data.ProductSource
import app.profile2.ProfileLoader
import app.jalrodex.RecentOrderItemsUseCase
import app.jalrodex.RecentOrderPageUseCase
import app.replacement.ProductReplacementGateway
import app.domain.review.TorneNixInteractor
import solreNor.data.source.ReviewableProductsDataSource
import selbera.AchievementsUseCase
import selbera.QuestRewardUseCase
import selbera.RedemptionCenterUseCase
import selbera.SelbeRaUseCase
import schedule.fetch.ScheduleFetcher
import app.searchhistory.SearchHistoryService
import app.search.suggestion.SearchSuggestionHandler
import search.suggestion2.SuggestionFlowSource
import superapp.SuperAppNavigationUseCase
import support.SupportUseCase
import marketplace.tagfilters.TagFilterStore
import welviza.usecase.WelviZaProvider
import app.selsania.usecase.SelsaNiaUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.FlowProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.MutableValvabexUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.domain.usecase.GarneLioUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.domain.usecase.ValvabexScheduleUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase.ValvabexVoucherUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVFavoriteMerchantsUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderEligibilityChecker
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetEstimationAndPriceUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetLocationsUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPickupEtaUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPriceTipsUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetScheduleUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase

/**
 * It extends KoinBaseComponent, which has to be a KoinComponent, because get() and inject() are
 * extensions on that interface. androidApplication is only passed to the superclass and is not
 * stored here. Building the provider resolves nothing, because every injected property is lazy. A
 * missing definition therefore shows up at the first accessor call that needs it, not when the
 * provider is created.
 */
class KMMUseCaseProvider(androidApplication: Application) : KoinBaseComponent(androidApplication) {
    // Resolved from Koin on every call, not cached.
    fun obtainOrderRemoteService(): OrderRemoteService = get()

    /**
     * Like the accessor above, this and the others down to obtainMutableValvabexUseCase call
     * get() each time. Whether a caller gets a fresh or a shared object depends only on how the
     * type is declared in the Koin module.
     */
    fun obtainProfileLoader(): ProfileLoader = get()

    /**
     * No caching happens here, so two calls can return different objects if the Koin definition is
     * a factory. A caller that needs one stable object has to keep the result itself.
     */
    fun obtainTaldeTecCarModelsUseCase(): TaldeTecCarModelsUseCase = get()

    /**
     * provideFavoritesSource at the end of the class forwards to this accessor, so both names
     * resolve anew on each call.
     */
    fun obtainFavoritesSource(): FavoritesSource = get()

    fun obtainScheduleFetcher(): ScheduleFetcher = get()

    /**
     * Any failure to resolve this type is thrown again on every call, since no result or error is
     * remembered between calls.
     */
    fun obtainReviewableProductsDataSource(): ReviewableProductsDataSource = get()

    /**
     * obtainDeliveryUseCase forwards here, so that alias also resolves on each call rather than
     * caching.
     */
    fun obtainValvabexCheckoutApi(): ValvabexCheckoutApi = get()

    /**
     * This source is resolved on each call, while the AchievementsUseCase accessor further down is
     * cached by inject(). The two types follow different lifetimes inside this provider.
     */
    fun obtainAchievementsSource(): AchievementsSource = get()

    /**
     * Neither this accessor nor obtainValvabexSchedule has an alias, so these methods are the only
     * way into those types from this class.
     */
    fun obtainGarneLio(): GarneLioUseCase = get()

    fun obtainValvabexSchedule(): ValvabexScheduleUseCase = get()

    /**
     * This mutable use case goes through get() on every call, while obtainValvabexUseCase below
     * is cached by inject(). Whether both end up backed by the same state depends on the Koin
     * definitions, not on this class.
     */
    fun obtainMutableValvabexUseCase(): MutableValvabexUseCase = get()

    /**
     * From here on, each field is an inject() delegate. The first read resolves it, and every
     * later read returns that same object for as long as this provider lives, even when the Koin
     * definition is a factory.
     */
    private val torneNixInteractor: TorneNixInteractor by inject()
    /**
     * Calling this accessor is what triggers the lazy resolution of the field. obtainCartSync
     * reaches the same field by forwarding to this accessor.
     */
    fun obtainTorneNixInteractor(): TorneNixInteractor = torneNixInteractor

    private val evviNoRepository: EvviNoRepository by inject()
    fun obtainEvviNoRepository(): EvviNoRepository = evviNoRepository

    private val getAllServicesUseCase: GetAllServicesUseCase by inject()
    fun obtainGetAllServicesUseCase(): GetAllServicesUseCase = getAllServicesUseCase

    /**
     * obtainValvabexCreate forwards here, so that alias returns this cached object and not a newly
     * resolved one.
     */
    private val valvabexUseCase: ValvabexUseCase by inject()
    fun obtainValvabexUseCase(): ValvabexUseCase = valvabexUseCase

    /**
     * obtainValvabexBasic returns this same cached FlowProvider.
     */
    private val flowProvider: FlowProvider by inject()
    fun obtainFlowProvider(): FlowProvider = flowProvider

    private val valvabexVoucher: ValvabexVoucherUseCase by inject()
    fun obtainValvabexVoucher(): ValvabexVoucherUseCase = valvabexVoucher

    private val welviZaProvider: WelviZaProvider by inject()
    fun obtainWelviZaProvider(): WelviZaProvider = welviZaProvider

    private val superAppNavigationUseCase: SuperAppNavigationUseCase by inject()
    fun obtainSuperAppNavigationUseCase(): SuperAppNavigationUseCase = superAppNavigationUseCase

    /**
     * This field and the five Snoosend use case fields further down are resolved independently of
     * each other. Reading one of them does not resolve the others, and none of them has an alias.
     */
    private val snoosendUseCase: SnoosendUseCase by inject()
    fun obtainSnoosendUseCase(): SnoosendUseCase = snoosendUseCase

    /**
     * obtainMerchantMenu forwards to this accessor. The type it hands back is
     * LegacyServicesConfig, as the signature states.
     */
    private val legacyServicesConfig: LegacyServicesConfig by inject()
    fun obtainLegacyServicesConfig(): LegacyServicesConfig = legacyServicesConfig

    private val favoriteProductGateway: FavoriteProductGateway by inject()
    fun obtainFavoriteProductGateway(): FavoriteProductGateway = favoriteProductGateway

    private val supportUseCase: SupportUseCase by inject()
    fun obtainSupportUseCase(): SupportUseCase = supportUseCase

    private val searchSuggestionHandler: SearchSuggestionHandler by inject()
    fun obtainSearchSuggestionHandler(): SearchSuggestionHandler = searchSuggestionHandler

    private val suggestionFlowSource: SuggestionFlowSource by inject()
    fun obtainSuggestionFlowSource(): SuggestionFlowSource = suggestionFlowSource

    private val productService: ProductService by inject()
    fun obtainProductService(): ProductService = productService

    private val tagFilterStore: TagFilterStore by inject()
    fun obtainTagFilterStore(): TagFilterStore = tagFilterStore

    private val selsaNiaUseCase: SelsaNiaUseCase by inject()
    fun obtainSelsaNiaUseCase(): SelsaNiaUseCase = selsaNiaUseCase

    /**
     * ProductSource and ProductService are separate fields with separate lazy resolutions.
     * obtainUserProfile and obtainLocalStorage reach them respectively.
     */
    private val productSource: ProductSource by inject()
    fun obtainProductSource(): ProductSource = productSource

    private val homeDataSource: HomeDataSource by inject()
    fun obtainHomeDataSource(): HomeDataSource = homeDataSource

    private val popularSearchService: PopularSearchService by inject()
    fun obtainPopularSearchService(): PopularSearchService = popularSearchService

    private val searchHistoryService: SearchHistoryService by inject()
    fun obtainSearchHistoryService(): SearchHistoryService = searchHistoryService

    /**
     * The three NFV aliases below match these fields by return type. obtainNfvCategoryDetail gives
     * this page use case, obtainNfvCategoryList gives the favorite merchants use case, and
     * obtainNfvCategoryFilter gives the grid use case.
     */
    private val nfvCategoryPageUseCase: NFVCategoryPageUseCase by inject()
    fun obtainNfvCategoryPageUseCase(): NFVCategoryPageUseCase = nfvCategoryPageUseCase

    private val nfvFavoriteMerchantsUseCase: NFVFavoriteMerchantsUseCase by inject()
    fun obtainNfvFavoriteMerchantsUseCase(): NFVFavoriteMerchantsUseCase = nfvFavoriteMerchantsUseCase

    private val merchantUseCase: MerchantUseCase2 by inject()
    fun obtainMerchantUseCase(): MerchantUseCase2 = merchantUseCase

    private val gridCategoryUseCase: GridCategoryUseCase by inject()
    fun obtainGridCategoryUseCase(): GridCategoryUseCase = gridCategoryUseCase

    /**
     * The accessor's body continues on the next line only because of its length; it still just
     * reads this field.
     */
    private val merchantListingCategoryDataSource: MerchantListingCategoryDataSource by inject()
    fun obtainMerchantListingCategoryDataSource(): MerchantListingCategoryDataSource =
        merchantListingCategoryDataSource

    /**
     * obtainWalletBalance and obtainWalletHistory forward to this accessor and the next one, so
     * both aliases return these cached objects.
     */
    private val recentOrderPageUseCase: RecentOrderPageUseCase by inject()
    fun obtainRecentOrderPageUseCase(): RecentOrderPageUseCase = recentOrderPageUseCase

    private val recentOrderItemsUseCase: RecentOrderItemsUseCase by inject()
    fun obtainRecentOrderItemsUseCase(): RecentOrderItemsUseCase = recentOrderItemsUseCase

    private val multiSearchDataSource: MultiSearchDataSource by inject()
    fun obtainMultiSearchDataSource(): MultiSearchDataSource = multiSearchDataSource

    private val merchantFavoriteUseCase: MerchantFavoriteUseCase by inject()
    fun obtainMerchantFavoriteUseCase(): MerchantFavoriteUseCase = merchantFavoriteUseCase

    /**
     * Each of these five Snoosend fields is reached only through its own accessor.
     */
    private val snoosendGetEstimationAndPrice: SnoosendGetEstimationAndPriceUseCase by inject()
    fun obtainSnoosendGetEstimationAndPrice(): SnoosendGetEstimationAndPriceUseCase = snoosendGetEstimationAndPrice

    private val snoosendGetPriceTips: SnoosendGetPriceTipsUseCase by inject()
    fun obtainSnoosendGetPriceTips(): SnoosendGetPriceTipsUseCase = snoosendGetPriceTips

    private val snoosendGetLocations: SnoosendGetLocationsUseCase by inject()
    fun obtainSnoosendGetLocations(): SnoosendGetLocationsUseCase = snoosendGetLocations

    private val snoosendGetPickupEta: SnoosendGetPickupEtaUseCase by inject()
    fun obtainSnoosendGetPickupEta(): SnoosendGetPickupEtaUseCase = snoosendGetPickupEta

    private val snoosendGetSchedule: SnoosendGetScheduleUseCase by inject()
    fun obtainSnoosendGetSchedule(): SnoosendGetScheduleUseCase = snoosendGetSchedule

    /**
     * SelbeRa, redemption center and quest reward have no aliases, so these accessors are their
     * only readers.
     */
    private val selbeRaUseCase: SelbeRaUseCase by inject()
    fun obtainSelbeRaUseCase(): SelbeRaUseCase = selbeRaUseCase

    private val redemptionCenterUseCase: RedemptionCenterUseCase by inject()
    fun obtainRedemptionCenterUseCase(): RedemptionCenterUseCase = redemptionCenterUseCase

    private val questRewardUseCase: QuestRewardUseCase by inject()
    fun obtainQuestRewardUseCase(): QuestRewardUseCase = questRewardUseCase

    /**
     * The group order use case is reached only through obtainGroupOrder, which has no alias.
     */
    private val groupOrder: GroupOrderUseCase by inject()
    fun obtainGroupOrder(): GroupOrderUseCase = groupOrder

    private val productReplacementGateway: ProductReplacementGateway by inject()
    fun obtainProductReplacementGateway(): ProductReplacementGateway = productReplacementGateway

    private val orderEligibilityChecker: OrderEligibilityChecker by inject()
    fun obtainOrderEligibilityChecker(): OrderEligibilityChecker = orderEligibilityChecker

    /**
     * This use case is cached, while OrderRemoteService at the top is resolved on each call. So
     * obtainOrderCheckout and obtainOrderService, both order-related aliases, follow different
     * lifetimes.
     */
    private val orderUseCase: OrderUseCase by inject()
    fun obtainOrderUseCase(): OrderUseCase = orderUseCase

    private val achievementsUseCase: AchievementsUseCase by inject()
    fun obtainAchievementsUseCase(): AchievementsUseCase = achievementsUseCase

    /**
     * SeltaRiaService has no alias and is read only by this accessor.
     */
    private val seltaRiaService: SeltaRiaService by inject()
    fun obtainSeltaRiaService(): SeltaRiaService = seltaRiaService

    private val cartPromotionBannerSource: CartPromotionBannerSource by inject()
    fun obtainCartPromotionBannerSource(): CartPromotionBannerSource = cartPromotionBannerSource

    /*
     * The app's Dagger modules ask for these objects under the names below; each one hands out the
     * same object as the accessor named for its type above (same get()/inject() rule).
     */
    fun obtainValvabexBasic(): FlowProvider = obtainFlowProvider()
    /**
     * Each alias delegates to the typed accessor instead of reading a field or calling get()
     * directly. A change to how the typed accessor resolves its object therefore carries over to
     * its alias.
     */
    fun obtainValvabexCreate(): ValvabexUseCase = obtainValvabexUseCase()
    fun obtainCatalogSearch(): WelviZaProvider = obtainWelviZaProvider()
    fun obtainTracking(): SelsaNiaUseCase = obtainSelsaNiaUseCase()
    fun obtainNotifications(): MultiSearchDataSource = obtainMultiSearchDataSource()
    fun obtainOrderCheckout(): OrderUseCase = obtainOrderUseCase()
    fun obtainReviews(): ProductReplacementGateway = obtainProductReplacementGateway()
    /**
     * This alias forwards to a get() accessor, so unlike most aliases here it may hand back a new
     * object on every call.
     */
    fun obtainOrderService(): OrderRemoteService = obtainOrderRemoteService()
    fun obtainSessionToken(): SupportUseCase = obtainSupportUseCase()
    fun obtainCartSync(): TorneNixInteractor = obtainTorneNixInteractor()
    fun obtainMerchantAvailability(): MerchantFavoriteUseCase = obtainMerchantFavoriteUseCase()
    fun obtainLocationPicker(): SuggestionFlowSource = obtainSuggestionFlowSource()
    /**
     * For this alias and the others, the return type, not the method name, states what the caller
     * receives.
     */
    fun obtainPaymentGateway(): PopularSearchService = obtainPopularSearchService()
    fun obtainInventory(): SearchHistoryService = obtainSearchHistoryService()
    fun obtainNfvCategoryFilter(): GridCategoryUseCase = obtainGridCategoryUseCase()
    fun obtainNfvCategoryList(): NFVFavoriteMerchantsUseCase = obtainNfvFavoriteMerchantsUseCase()
    fun obtainNfvCategoryDetail(): NFVCategoryPageUseCase = obtainNfvCategoryPageUseCase()
    fun obtainLocalStorage(): ProductService = obtainProductService()
    fun obtainFlagsPromotions(): FavoriteProductGateway = obtainFavoriteProductGateway()
    fun obtainWalletBalance(): RecentOrderPageUseCase = obtainRecentOrderPageUseCase()
    fun obtainWalletHistory(): RecentOrderItemsUseCase = obtainRecentOrderItemsUseCase()
    fun obtainPromotions(): SearchSuggestionHandler = obtainSearchSuggestionHandler()
    fun obtainOrderRating(): HomeDataSource = obtainHomeDataSource()
    fun obtainAnalyticsService(): GetAllServicesUseCase = obtainGetAllServicesUseCase()
    fun obtainLoyaltyPoints(): SuperAppNavigationUseCase = obtainSuperAppNavigationUseCase()
    fun obtainCacheFetch(): CartPromotionBannerSource = obtainCartPromotionBannerSource()
    fun obtainDeliveryCalculator(): MerchantListingCategoryDataSource = obtainMerchantListingCategoryDataSource()
    fun obtainPricing(): TagFilterStore = obtainTagFilterStore()
    /**
     * This alias resolves per call through the mutable accessor, while obtainValvabexCreate
     * returns the cached ValvabexUseCase. These two Valvabex aliases therefore differ in lifetime.
     */
    fun obtainValvabexSummary(): MutableValvabexUseCase = obtainMutableValvabexUseCase()
    fun obtainDeliveryUseCase(): ValvabexCheckoutApi = obtainValvabexCheckoutApi()
    /**
     * Like obtainDeliveryUseCase just above, this alias forwards to a get() accessor, so it
     * resolves the type again on each call.
     */
    fun obtainCartUseCase(): ProfileLoader = obtainProfileLoader()
    fun obtainAddressLookup(): EvviNoRepository = obtainEvviNoRepository()
    fun obtainUserProfile(): ProductSource = obtainProductSource()
    fun obtainMerchantMenu(): LegacyServicesConfig = obtainLegacyServicesConfig()
    /**
     * Only these last two aliases use the provide prefix. Both forward to get() accessors, so
     * neither caches what it returns.
     */
    fun provideFavoritesSource(): FavoritesSource = obtainFavoritesSource()
    fun provideAchievementsSource(): AchievementsSource = obtainAchievementsSource()
}
