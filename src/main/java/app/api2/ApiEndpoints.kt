/*
 * Maps each API operation the app calls to a full URL by joining the base URL from the
 * BaseUrlProvider with a fixed path. Each path is wrapped by createLazyPath in a Lazy built
 * through LazyFactory. That Lazy's initializer calls resolvePath in the companion, so the base URL
 * is read only when an endpoint's value is requested. The ApiUrlProvider overrides in the middle
 * of the class each return one of these Lazy values, and a few pairs of overrides share one field.
 * The overrides at the end skip the Lazy step and return getBaseUrl() directly on each call. The
 * only state the class holds besides the Lazy fields is the appUrlConfig reference passed to the
 * constructor.
 */
package app.api2

import app.common2.LazyFactory
import app.config2.BaseUrlProvider

/**
 * Centralized api endpoints. All paths are resolved from [BaseUrlProvider.getBaseUrl] + path
 * on first access of each endpoint.
 */
class ApiEndpoints(
    private val appUrlConfig: BaseUrlProvider
) : ApiUrlProvider {

    /**
     * Keeps the join logic outside instance scope. It still reads the private appUrlConfig of the
     * owner it is handed, which Kotlin allows because a companion may access private members of
     * its outer class.
     */
    private companion object {
        /**
         * Plain string concatenation with no separator handling. A base "X" and path
         * "/api/v6/navigation" give "X/api/v6/navigation", while a base already ending in "/"
         * would give "X//api/v6/navigation". getBaseUrl() is read at the moment this runs, so the
         * result depends on what the provider returns then.
         */
        fun resolvePath(owner: ApiEndpoints, path: String): String = owner.appUrlConfig.getBaseUrl() + path
    }

    /**
     * The lambda captures this and the path but is not run here, so none of the field initializers
     * below call getBaseUrl() during construction. appUrlConfig is a primary-constructor property,
     * so it is already set before any of these initializers run.
     */
    private fun createLazyPath(path: String): Lazy<String> = LazyFactory.createLazy { resolvePath(this, path) }

    /**
     * Every field below follows one pattern: a private Lazy<String> holding a single path that
     * starts with "/", read only through the override that returns its value.
     */
    private val welviZaSearch: Lazy<String> = createLazyPath("/api/v5/timed_banner/search_banner")
    private val serviceBoxes: Lazy<String> = createLazyPath("/api/v5/service_boxes")
    private val navigation: Lazy<String> = createLazyPath("/api/v6/navigation")
    /**
     * navigation and serviceBox use v6 paths, while the two fields above them use v5.
     */
    private val serviceBox: Lazy<String> = createLazyPath("/api/v6/service_box")

    // Valvabex API endpoints (v1)
    private val valvabexVoucherAdd: Lazy<String> = createLazyPath("/api/v1/valvabex/voucher/add")
    /**
     * This group shares the /api/v1/valvabex prefix, but each path is spelled out in full because
     * createLazyPath appends to the base URL only, never to another endpoint's value.
     */
    private val valvabexVoucherDelete: Lazy<String> = createLazyPath("/api/v1/valvabex/voucher/delete")
    private val valvabexSync: Lazy<String> = createLazyPath("/api/v1/valvabex/sync")
    private val valvabexCalculate: Lazy<String> = createLazyPath("/api/v1/valvabex/calculate")
    private val valvabexCheckout: Lazy<String> = createLazyPath("/api/v1/valvabex/checkout")
    private val valvabexPay: Lazy<String> = createLazyPath("/api/v1/valvabex/pay")

    /**
     * Kept apart from the other valvabex paths but built the same way; it is exposed through
     * getCalraRaInfo.
     */
    private val calraRaInfo: Lazy<String> = createLazyPath("/api/v1/valvabex/delivery_info")

    // Schedule related endpoints
    private val valvabexSchedule: Lazy<String> = createLazyPath("/api/v1/valvabex/schedule")
    /**
     * Set and delete are child paths of the schedule endpoint, each appended to the base URL on
     * its own rather than derived from valvabexSchedule.
     */
    private val valvabexScheduleSet: Lazy<String> = createLazyPath("/api/v1/valvabex/schedule/set")
    private val valvabexScheduleDelete: Lazy<String> = createLazyPath("/api/v1/valvabex/schedule/delete")
    // Recommendations
    private val garneLio: Lazy<String> = createLazyPath("/api/v1/valvabex/recommendations")
    
    // Favorite Products endpoints (v5)
    private val favoriteProducts: Lazy<String> = createLazyPath("/api/v5/products/favorites")
    
    // Favorite endpoints (all v1)
    private val favoriteCollections: Lazy<String> = createLazyPath("/api/v1/favorite/collections")
    private val favoriteCollectionInfo: Lazy<String> = createLazyPath("/api/v1/favorite/collection_info")
    private val favoriteItems: Lazy<String> = createLazyPath("/api/v1/favorite/items")
    private val favoriteMerchants: Lazy<String> = createLazyPath("/api/v1/favorite/merchants")

    // Feedback endpoints (v5)
    private val feedbackRating: Lazy<String> = createLazyPath("/api/v5/feedback/rating")
    private val feedbackStatistics: Lazy<String> = createLazyPath("/api/v5/feedback/statistics")
    private val feedbackReviews: Lazy<String> = createLazyPath("/api/v5/feedback/reviews")

    // Merchants search nearby endpoint (v5)
    private val merchantsSearchNearby: Lazy<String> = createLazyPath("/api/v5/merchants/search_nearby")

    // Merchants search nearby using v6
    private val merchantsSearchNearbyV6: Lazy<String> =
        createLazyPath("/api/v6/merchants/search_nearby")

    // Foodcourt merchants endpoint (v6)
    private val foodcourtMerchants: Lazy<String> = createLazyPath("/api/v6/merchants/foodcourt")

    // Merchants list endpoint (v6)
    private val merchantsList: Lazy<String> = createLazyPath("/api/v6/merchants/list")

    // Car details endpoints (v1)
    private val carModels: Lazy<String> = createLazyPath("/api/v1/car_details/models")
    private val carColors: Lazy<String> = createLazyPath("/api/v1/car_details/colors")

    // Delivery endpoints
    private val deliveryInitialInfo: Lazy<String> = createLazyPath("/api/v1/delivery/initial_info")
    /**
     * Versions vary inside the delivery group (v1, v2, v3), so each path carries its own version
     * segment. deliveryTariffs and deliveryTariffsV3 differ only in that segment and back two
     * separate overrides.
     */
    private val deliveryValidateVoucher: Lazy<String> = createLazyPath("/api/v2/delivery/validate_voucher")
    private val deliveryCreateOrder: Lazy<String> = createLazyPath("/api/v1/delivery/create_order")
    private val deliveryTariffs: Lazy<String> = createLazyPath("/api/v2/delivery/tariffs")
    private val deliveryTariffsV3: Lazy<String> = createLazyPath("/api/v3/delivery/tariffs")
    private val deliveryEstimate: Lazy<String> = createLazyPath("/api/v1/delivery/estimate")
    private val deliveryUsedAddresses: Lazy<String> = createLazyPath("/api/v2/delivery/used_addresses")
    private val deliverySchedule: Lazy<String> = createLazyPath("/api/v1/delivery/schedule")
    private val deliveryPickupEta: Lazy<String> = createLazyPath("/api/v1/delivery/pickup_eta")

    // Customer Support endpoints (v1)
    private val supportTypes: Lazy<String> = createLazyPath("/api/v1/customer_support/get_types")
    private val supportAutomaticRefund: Lazy<String> = createLazyPath("/api/v1/customer_support/process_automatic_refund")

    // Suggestions (v5)
    private val globalSuggestions: Lazy<String> = createLazyPath("/api/v5/suggestions/global")
    private val merchantSuggestions: Lazy<String> = createLazyPath("/api/v5/suggestions/merchant")

    // Products recommendation (v3)
    private val productsRecommendation: Lazy<String> = createLazyPath("/api/v3/products_recommendation")
    private val marketplaceTagFilterItems: Lazy<String> = createLazyPath("/api/v3/marketplace/tag_filter/items")

    // Tips endpoints (v1)
    private val postDeliveryTipsDetails: Lazy<String> =
        createLazyPath("/api/v1/tips/get_post_delivery_tips_details")
    private val payPostDeliveryTip: Lazy<String> =
        createLazyPath("/api/v1/tips/pay_post_delivery_tip")
    // Product detail (v3)
    private val productDetail: Lazy<String> = createLazyPath("/api/v3/product_detail")
    /**
     * Backs the baseUrl() override, even though it holds the v7 products path.
     */
    private val productsV7: Lazy<String> = createLazyPath("/api/v7/products")
    /**
     * This is promotional_category_products, a different path from promotionalCategory further
     * down (promotional_category). The two back different overrides.
     */
    private val promotionalCategoryProducts: Lazy<String> = createLazyPath("/api/v5/merchant_products/promotional_category_products")
    // Merchant banners (v5)
    private val merchantBanners: Lazy<String> = createLazyPath("/api/v5/merchants/banners")
    // Wallet (v5)
    private val wallet: Lazy<String> = createLazyPath("/api/v5/wallet")
    // Banners list (v5)
    private val banners: Lazy<String> = createLazyPath("/api/v5/banners")
    // Popular terms (v5) and Search history (v5)
    private val popularTerms: Lazy<String> = createLazyPath("/api/v5/popular_terms")
    private val searchHistory: Lazy<String> = createLazyPath("/api/v5/search_history")
    // Category configuration (v1)
    private val categoryConfigurationGrid: Lazy<String> =
        createLazyPath("/api/v1/category_configuration/grid")
    // Popular merchants (v6)
    private val popularMerchantsV6: Lazy<String> =
        createLazyPath("/api/v6/merchants/popular")
    // NFV (v5)
    private val nfvCategories: Lazy<String> = createLazyPath("/api/v5/nfv/categories")
    private val nfvMerchants: Lazy<String> = createLazyPath("/api/v5/nfv/merchants")
    private val nfvNcrCategory: Lazy<String> = createLazyPath("/api/v5/nfv/ncr_category")
    // Merchant favorites (v5)
    private val merchantFavorites: Lazy<String> = createLazyPath("/api/v5/merchants/favorite")
    // Category list (v3)
    private val categoryList: Lazy<String> = createLazyPath("/api/v3/category_list")
    // Merchant products endpoints (v3/v5)
    private val mainCategoryProducts: Lazy<String> = createLazyPath("/api/v3/merchant_products/main_category")
    private val promotionalCategory: Lazy<String> = createLazyPath("/api/v5/merchant_products/promotional_category")
    private val popularCategoryProducts: Lazy<String> = createLazyPath("/api/v5/merchant_products/popular_category")
    private val merchantDetails: Lazy<String> = createLazyPath("/api/v3/merchant_details")
    private val nfvMerchantListing: Lazy<String> = createLazyPath("/api/v5/nfv/merchant_listing")
    private val nfvCategoryList: Lazy<String> = createLazyPath("/api/v5/nfv/category_list")
    private val merchantProducts: Lazy<String> = createLazyPath("/api/v3/merchant_products")
    private val nearestBranch: Lazy<String> = createLazyPath("/api/v3/branch/nearest")
    private val banner: Lazy<String> = createLazyPath("/api/v3/banner")
    private val recommendationList: Lazy<String> = createLazyPath("/api/v3/recomendation_list")
    private val recommendedProducts: Lazy<String> = createLazyPath("/api/v3/product_recommended")
    /**
     * The v5 merchants/popular path, which popularProducts() returns. popularMerchantsV6 above is
     * the v6 variant, returned by popularStoresUrl().
     */
    private val popularMerchants: Lazy<String> = createLazyPath("/api/v5/merchants/popular")
    private val jalroDexMerchants: Lazy<String> = createLazyPath("/api/v5/merchants/recently_ordered")
    private val globalJalroDexMerchants: Lazy<String> = createLazyPath("/api/v5/merchants/global_search/recently_ordered")
    private val primeMerchants: Lazy<String> = createLazyPath("/api/v5/merchants/prime")
    private val merchantDetailsCategories: Lazy<String> = createLazyPath("/api/v6/merchants/details/categories")
    private val multiSearchInMerchant: Lazy<String> = createLazyPath("/api/v5/search/multi_search_in_merchant")
    /**
     * Holds the same path as merchantFavorites but is a separate Lazy, so each resolves the base
     * URL on its own. merchantFavourite() reads one and getMerchantFavoriteListUrl() reads the
     * other.
     */
    private val merchantFavoriteList: Lazy<String> = createLazyPath("/api/v5/merchants/favorite")
    private val brimeDex: Lazy<String> = createLazyPath("/api/v5/merchants/secret_menu")
    // Loyalty endpoints (v5)
    private val loyaltyPointsBalance: Lazy<String> = createLazyPath("/api/v5/loyalty/points/balance")
    private val loyaltyPointsHistory: Lazy<String> = createLazyPath("/api/v5/loyalty/points/history")
    private val loyaltyRedemptionList: Lazy<String> = createLazyPath("/api/v5/loyalty/redemption/list")
    private val loyaltyRedeemVoucher: Lazy<String> = createLazyPath("/api/v5/loyalty/redemption/redeem/voucher")
    /**
     * Sits among the loyalty fields but uses the /api/v5/quests prefix. claimRewardUrl() returns
     * it.
     */
    private val questClaimRewards: Lazy<String> = createLazyPath("/api/v5/quests/claim_rewards")
    private val loyaltyFaq: Lazy<String> = createLazyPath("/api/v5/loyalty/faq")
    private val loyaltyAchievements: Lazy<String> = createLazyPath("/api/v5/loyalty/achievements/list")

    // Group Order endpoints (v1)
    private val groupOrderCreate: Lazy<String> = createLazyPath("/api/v1/group_order/create")
    private val groupOrderJoin: Lazy<String> = createLazyPath("/api/v1/group_order/join")
    private val groupOrderLeave: Lazy<String> = createLazyPath("/api/v1/group_order/leave")
    private val groupOrderDelete: Lazy<String> = createLazyPath("/api/v1/group_order/delete")
    private val groupOrderMembers: Lazy<String> = createLazyPath("/api/v1/group_order/get_group_members")
    /**
     * All group order paths are v1, and each field backs exactly one override, from
     * createGroupOrderUrl() through finalizeGroupOrderUrl().
     */
    private val groupOrderDeleteMember: Lazy<String> = createLazyPath("/api/v1/group_order/delete_group_member")
    // Finalize group order endpoint (v1)
    private val groupOrderFinalize: Lazy<String> = createLazyPath("/api/v1/group_order/finalize")

    // Product replacement
    private val similarProductReplacement: Lazy<String> = createLazyPath("/api/v6/product_replacement/similar_product")
    /**
     * Replacement paths mix versions: the similar-product path above is v6, and the rest of this
     * group is v5.
     */
    private val replacementSearch: Lazy<String> = createLazyPath("/api/v5/search/replacement")
    private val applyReplacement: Lazy<String> = createLazyPath("/api/v5/apply_replacement")
    /**
     * The trailing slash is kept as written, so the resolved URL ends in "/". stockOutItems,
     * flashSaleDetails and seltaRia also end in a slash.
     */
    private val replacedOrderItems: Lazy<String> = createLazyPath("/api/v5/replaced_order_items/")
    private val stockOutItems: Lazy<String> = createLazyPath("/api/v5/stock_out_items/")
    
    // Order-related endpoints
    private val orderDetail: Lazy<String> = createLazyPath("/api/v3/order_detail")
    /**
     * orderDetail and orderList are v3 paths, while the orders and ordersV6 fields below are v5
     * and v6.
     */
    private val orderList: Lazy<String> = createLazyPath("/api/v3/order_list")
    /**
     * Orders endpoint (v5).
     */
    private val orders: Lazy<String> = createLazyPath("/api/v5/orders")
    /**
     * Orders endpoint (v6).
     */
    private val ordersV6: Lazy<String> = createLazyPath("/api/v6/orders")
    private val orderCancel: Lazy<String> = createLazyPath("/api/v3/order_cancel")
    private val nearOrders: Lazy<String> = createLazyPath("/api/v3/order_near")
    /**
     * Distinct from the orders field: this is the v5 orders/open path, used by ongoingOrdersUrl().
     */
    private val openOrders: Lazy<String> = createLazyPath("/api/v5/orders/open")
    private val orderStatusBot: Lazy<String> = createLazyPath("/api/v3/order_status_bot")
    /**
     * Shares the v5 timed_banner prefix with welviZaSearch, without the search_banner suffix.
     * timedBannersUrl() returns it.
     */
    private val welviZa: Lazy<String> = createLazyPath("/api/v5/timed_banner")
    private val supportOrders: Lazy<String> = createLazyPath("/api/v1/customer_support/get_orders")
    private val orderAdd: Lazy<String> = createLazyPath("/api/v3/order_add")
    private val orderDelete: Lazy<String> = createLazyPath("/api/v3/order_delete")
    
    // Delivery orders endpoints (v2)
    private val deliveryOrders: Lazy<String> = createLazyPath("/api/v2/delivery/orders")
    /**
     * Grouped with deliveryOrders but holds the v1 country_codes path. getUrl() returns it.
     */
    private val countryCodes: Lazy<String> = createLazyPath("/api/v1/country_codes")
    
    // Flash sales endpoints
    private val seltaRiaCategories: Lazy<String> =
        createLazyPath("/api/v5/merchant_products/flash_sales_categories")
    /**
     * This v6 flashsale/details/ path sits under the seltaRia path declared below. Both are
     * resolved separately from the base URL, not from each other.
     */
    private val flashSaleDetails: Lazy<String> =
        createLazyPath("/api/v6/flashsale/details/")
    
    // Flash sale endpoints
    private val seltaRia: Lazy<String> =
        createLazyPath("/api/v6/flashsale/")
    
    // Reviewable items API (v1) - /api/v1/marketplace/review/reviewable_items
    private val reviewableItems: Lazy<String> =
        createLazyPath("/api/v1/marketplace/review/reviewable_items")
    
    // Marketplace review API (v1) - /api/v1/marketplace/review
    private val marketplaceReview: Lazy<String> =
        createLazyPath("/api/v1/marketplace/review")
    
    // Cart promotional banner API (v3) - /api/v3/cart_promotion_banners
    private val cartPromotionBanners: Lazy<String> =
        createLazyPath("/api/v3/cart_promotion_banners")
    // Contact reason endpoints (v5)
    private val contactReasons: Lazy<String> =
        createLazyPath("/api/v5/contact_reasons")

    private val contactReasonLogSelection: Lazy<String> =
        createLazyPath("/api/v5/contact_reasons/log_selection")
        
        /**
         * Its indentation differs from its neighbours, but it is an ordinary member of the class.
         * getChatSessionStatus() reads it.
         */
        private val chatSessionStatus: Lazy<String> =
            createLazyPath("/api/v5/chat/session_status")


    /**
     * Each override from here to getChatSessionStatus() takes no arguments and returns the value
     * of one Lazy field. The first read of a field is what runs resolvePath for it.
     */
    override fun getSearchWelviZaUrl(): String = welviZaSearch.value

    override fun getServiceBoxesUrl(): String = serviceBoxes.value

    override fun superAppNavigationUrl(): String = navigation.value

    override fun superAppServicesUrl(): String = serviceBox.value

    override fun addVoucherUrl(): String = valvabexVoucherAdd.value

    override fun deleteVoucherUrl(): String = valvabexVoucherDelete.value

    override fun getSyncUrl(): String = valvabexSync.value

    /**
     * Returns the valvabex calculate path, not the sync path, so getSyncUrl() and this return
     * different URLs.
     */
    override fun getFullSyncUrl(): String = valvabexCalculate.value

    /**
     * This property override coexists with a checkoutUrl() function near the end of the class.
     * That function returns the bare base URL, while this property returns the valvabex checkout
     * path.
     */
    override val checkoutUrl: String get() = valvabexCheckout.value

    override val payUrl: String get() = valvabexPay.value

    override fun getDeliveryInfo(): String = calraRaInfo.value

    /**
     * businessUnitScheduleUrl and setBusinessUnitScheduleTimeUrl are property getters, so every
     * read asks the backing Lazy for its value again.
     */
    override val businessUnitScheduleUrl: String get() = valvabexSchedule.value

    override val setBusinessUnitScheduleTimeUrl: String get() = valvabexScheduleSet.value

    override fun getRecommendations(): String = garneLio.value

    override fun favoriteProductUrl(): String = favoriteProducts.value

    override fun getFavoriteCollectionsUrl(): String = favoriteCollections.value

    override fun getFavoriteCollectionInfoUrl(): String = favoriteCollectionInfo.value

    override fun getFavoriteItemsUrl(): String = favoriteItems.value

    override fun getFavoriteMerchantsUrl(): String = favoriteMerchants.value

    override fun merchantRatingUrl(): String = feedbackRating.value

    override fun merchantStatisticsUrl(): String = feedbackStatistics.value

    override fun merchantReviewsUrl(): String = feedbackReviews.value

    override fun getNearbyGardeVexUrl(): String = merchantsSearchNearby.value

    /**
     * Returns the v6 search_nearby path, even though the name says V2. The v5 path is returned by
     * getNearbyGardeVexUrl().
     */
    override fun getNearbyGardeVexV2Url(): String = merchantsSearchNearbyV6.value

    override fun getFoodCourtMerchantsBaseUrl(): String = foodcourtMerchants.value

    override fun getMerchantsListUrl(): String = merchantsList.value

    override fun getModelsUrl(): String = carModels.value

    override fun getColorsUrl(): String = carColors.value

    override fun initialInfoUrl(): String = deliveryInitialInfo.value

    /**
     * Returns the v2 delivery validate_voucher path, which is separate from the valvabex voucher
     * add and delete paths.
     */
    override fun validateVoucherUrl(): String = deliveryValidateVoucher.value

    override fun createOrderUrl(): String = deliveryCreateOrder.value

    override fun tariffDescriptionsUrl(): String = deliveryTariffs.value

    /**
     * Returns the v3 tariffs path, while tariffDescriptionsUrl() returns the v2 one.
     */
    override fun tariffInfoUrl(): String = deliveryTariffsV3.value

    override fun estimationAndPriceUrl(): String = deliveryEstimate.value

    override fun usedAddressesUrl(): String = deliveryUsedAddresses.value

    override fun getSupportTypes(): String = supportTypes.value

    override fun getSupportAutomaticRefund(): String = supportAutomaticRefund.value

    override fun globalSearchSuggestionsUrl(): String = globalSuggestions.value

    override fun merchantSearchSuggestionsUrl(): String = merchantSuggestions.value

    override fun recommendationsUrl(): String = productsRecommendation.value

    override fun tagFiltersUrl(): String = marketplaceTagFilterItems.value

    override fun tipsDetailUrl(): String = postDeliveryTipsDetails.value

    /**
     * Returns the pay_post_delivery_tip path, while tipsDetailUrl() returns the
     * get_post_delivery_tips_details path.
     */
    override fun deliveryTipsUrl(): String = payPostDeliveryTip.value

    override fun productDetailsUrl(): String = productDetail.value

    /**
     * Returns the v7 products path, not the bare base URL. The overrides that return getBaseUrl()
     * directly are at the end of the class.
     */
    override fun baseUrl(): String = productsV7.value

    override fun promoCategoryProductsUrl(): String = promotionalCategoryProducts.value

    override fun getMerchantBanners(): String = merchantBanners.value

    override fun getWallet(): String = wallet.value

    override fun promoBannersUrl(): String = banners.value

    override fun popularSearchUrl(): String = popularTerms.value

    override fun getSearchHistoryUrl(): String = searchHistory.value

    override fun gridCategoriesUrl(): String = categoryConfigurationGrid.value

    /**
     * Returns the v6 merchants/popular path, while popularProducts() returns the v5 one.
     */
    override fun popularStoresUrl(): String = popularMerchantsV6.value

    override fun subcategoriesUrl(): String = nfvCategories.value

    override fun merchantsByCategoryUrl(): String = nfvMerchants.value

    override fun getMerchantCategoriesUrl(): String = nfvMerchantListing.value

    override fun getMerchantSubcategoriesUrl(): String = nfvCategoryList.value

    override fun merchantFavourite(): String = merchantFavorites.value

    /**
     * The function and the private field share a name. Written without parentheses, categoryList
     * refers to the field, so this call is not recursive. The same holds for mainCategoryProducts,
     * popularCategoryProducts, merchantDetails, merchantProducts, nearestBranch,
     * recommendedProducts and brimeDex.
     */
    override fun categoryList(): String = categoryList.value

    override fun mainCategoryProducts(): String = mainCategoryProducts.value

    /**
     * Returns the promotional_category field, while promoCategoryProductsUrl() returns the
     * promotional_category_products one.
     */
    override fun promotionalCategoryProducts(): String = promotionalCategory.value

    override fun popularCategoryProducts(): String = popularCategoryProducts.value

    override fun merchantDetails(): String = merchantDetails.value

    override fun merchantProducts(): String = merchantProducts.value

    override fun nearestBranch(): String = nearestBranch.value

    override fun getBannerUrl(): String = banner.value

    override fun trendingList(): String = recommendationList.value

    override fun recommendedProducts(): String = recommendedProducts.value

    /**
     * Returns the v5 merchants/popular path, which is a merchants path rather than a products
     * path.
     */
    override fun popularProducts(): String = popularMerchants.value

    /**
     * Property getters over the two recently_ordered paths: seldeTorUrl returns the merchant-level
     * one and seldeTorV2Url the global_search one.
     */
    override val seldeTorUrl: String get() = jalroDexMerchants.value

    override val seldeTorV2Url: String get() = globalJalroDexMerchants.value

    override fun primeCategory(): String = primeMerchants.value

    override fun subcategoryMerchantDetail(): String = merchantDetailsCategories.value

    override fun multiSearchUrl(): String = multiSearchInMerchant.value

    override fun getMerchantFavoriteListUrl(): String = merchantFavoriteList.value

    override fun brimeDex(): String = brimeDex.value

    override fun pointsBalanceUrl(): String = loyaltyPointsBalance.value

    override fun pointsHistoryUrl(): String = loyaltyPointsHistory.value

    override fun redemptionListUrl(): String = loyaltyRedemptionList.value

    override fun redeemVoucherUrl(): String = loyaltyRedeemVoucher.value

    override fun claimRewardUrl(): String = questClaimRewards.value


    override fun faqUrl(): String = loyaltyFaq.value

    override fun achievementsUrl(): String = loyaltyAchievements.value

    override fun createGroupOrderUrl(): String = groupOrderCreate.value

    override fun joinGroupOrderUrl(): String = groupOrderJoin.value

    override fun leaveGroupOrderUrl(): String = groupOrderLeave.value

    override fun deleteGroupOrderUrl(): String = groupOrderDelete.value

    override fun getGroupOrderMembersUrl(): String = groupOrderMembers.value

    override fun deleteGroupOrderMemberUrl(): String = groupOrderDeleteMember.value

    override fun finalizeGroupOrderUrl(): String = groupOrderFinalize.value

    override fun similarProductUrl(): String = similarProductReplacement.value

    override fun searchReplacementUrl(): String = replacementSearch.value

    override fun applyReplacementUrl(): String = applyReplacement.value

    override fun replacedOrderItemsUrl(): String = replacedOrderItems.value

    override fun stockOutItemsUrl(): String = stockOutItems.value

    override fun orderDetailsUrl(): String = orderDetail.value

    /**
     * Returns the v3 order_list path, not the v5 orders path that getOrderUrl() returns.
     */
    override fun ordersUrl(): String = orderList.value

    override fun getOrderUrl(): String = orders.value

    /**
     * Reads the same orders field as getOrderUrl(), so both return the same v5 URL from one Lazy.
     */
    override fun orderHistoryUrl(): String = orders.value

    override fun getOrderV2Url(): String = ordersV6.value

    /**
     * Reads the same ordersV6 field as getOrderV2Url(), so both return the same v6 URL from one
     * Lazy.
     */
    override fun orderHistoryV2Url(): String = ordersV6.value

    override fun cancelOrderUrl(): String = orderCancel.value

    /**
     * Returns the v3 order_near path.
     */
    override fun locationInformationUrl(): String = nearOrders.value

    override fun ongoingOrdersUrl(): String = openOrders.value

    override fun orderStatusInfoUrl(): String = orderStatusBot.value

    override fun timedBannersUrl(): String = welviZa.value

    override fun supportOrdersUrl(): String = supportOrders.value

    override fun orderUrl(): String = orderAdd.value

    /**
     * Returns the v2 delivery orders path.
     */
    override fun getSnoosendUrl(): String = deliveryOrders.value
    override fun getUrl(): String = countryCodes.value

    override fun getSeltaRiaUrl(): String = seltaRia.value

    override fun getSeltaRiaCategoriesUrl(): String = seltaRiaCategories.value

    override fun getOrderFlashSaleDetailsUrl(): String = flashSaleDetails.value
    override fun scheduleUrl(): String = deliverySchedule.value

    override fun pickupEtaUrl(): String = deliveryPickupEta.value

    override fun reviewableProductsUrl(): String = reviewableItems.value
    /**
     * A property getter, unlike the function overrides around it. Each read asks
     * cartPromotionBanners for its value.
     */
    override val cartPromotionBannersUrl: String get() = cartPromotionBanners.value
    override fun createReviewUrl(): String = marketplaceReview.value
    override fun getContactReasons(): String = contactReasons.value
    override fun getContactReasonLogSelection(): String = contactReasonLogSelection.value
    
     /**
      * Reads the chatSessionStatus field declared with deeper indentation above. It is the last
      * override backed by a Lazy.
      */
     override fun getChatSessionStatus(): String = chatSessionStatus.value

    /**
     * Service and environment URLs. This build talks to one API server, the one the
     * ServerConfigurationParam setting chooses (see ServerConfigBaseUrlProvider), so each of them
     * is that base URL.
     */
    override fun takeProductionUrl(): String = appUrlConfig.getBaseUrl()
    /**
     * Every override from here to the end returns getBaseUrl() itself, with no path and no Lazy.
     * Each call asks the provider again and returns whatever it gives at that time. Production,
     * test, staging and other variants therefore all return the same string.
     */
    override fun pushProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun takeTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun pushTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun browseProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun browseTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun appOptProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun appOptTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun partnerProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun partnerStagingUrl(): String = appUrlConfig.getBaseUrl()
    override fun purchasingTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun purchasingStagingUrl(): String = appUrlConfig.getBaseUrl()
    override fun purchasingProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun fs2020ProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun fs2020TestUrl(): String = appUrlConfig.getBaseUrl()
    override fun paymentProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun paymentTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun offersV2StagingUrl(): String = appUrlConfig.getBaseUrl()
    override fun offersV2ProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun offersV2TestUrl(): String = appUrlConfig.getBaseUrl()
    override fun inventoryProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun inventoryMvpUrl(): String = appUrlConfig.getBaseUrl()
    override fun inventoryTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun inventoryStagingUrl(): String = appUrlConfig.getBaseUrl()
    override fun merchantsHubProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun merchantsHubTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun merchantsHubMvpUrl(): String = appUrlConfig.getBaseUrl()
    override fun merchantsHubStagingUrl(): String = appUrlConfig.getBaseUrl()
    override fun locationLinkV2ProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun locationLinkV2TestUrl(): String = appUrlConfig.getBaseUrl()
    override fun locationLinkV2SecondaryTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun catalogUrl(): String = appUrlConfig.getBaseUrl()
    /**
     * Shares its name with the checkoutUrl property override near the top of the overrides. This
     * function returns only the base URL, while the property returns the valvabex checkout path.
     */
    override fun checkoutUrl(): String = appUrlConfig.getBaseUrl()
    override fun notificationsUrl(): String = appUrlConfig.getBaseUrl()
    override fun loyaltyEmsTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun loyaltyEmsProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun reviewsUrl(): String = appUrlConfig.getBaseUrl()
    override fun rewardsUrl(): String = appUrlConfig.getBaseUrl()
    override fun supportUrl(): String = appUrlConfig.getBaseUrl()
    override fun chatUrl(): String = appUrlConfig.getBaseUrl()
    override fun mapsUrl(): String = appUrlConfig.getBaseUrl()
    override fun trackingUrl(): String = appUrlConfig.getBaseUrl()
    override fun bannersUrl(): String = appUrlConfig.getBaseUrl()
    override fun configUrl(): String = appUrlConfig.getBaseUrl()
    override fun analyticsUrl(): String = appUrlConfig.getBaseUrl()
    override fun mediaUrl(): String = appUrlConfig.getBaseUrl()
    override fun imagesUrl(): String = appUrlConfig.getBaseUrl()
    override fun settingsUrl(): String = appUrlConfig.getBaseUrl()
    override fun profileUrl(): String = appUrlConfig.getBaseUrl()
    override fun addressesUrl(): String = appUrlConfig.getBaseUrl()
    override fun vouchersUrl(): String = appUrlConfig.getBaseUrl()
    override fun ratingsUrl(): String = appUrlConfig.getBaseUrl()
    override fun tipsUrl(): String = appUrlConfig.getBaseUrl()
    override fun invoicesUrl(): String = appUrlConfig.getBaseUrl()
    override fun receiptsUrl(): String = appUrlConfig.getBaseUrl()
    override fun myDomainProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun payoutsUrl(): String = appUrlConfig.getBaseUrl()
    override fun myDomainNewProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun refundsUrl(): String = appUrlConfig.getBaseUrl()
    override fun myDomainNewStagingUrl(): String = appUrlConfig.getBaseUrl()
    override fun zonesUrl(): String = appUrlConfig.getBaseUrl()
    override fun pcsEmsTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun slotsUrl(): String = appUrlConfig.getBaseUrl()
    override fun pcsEmsProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun schedulesUrl(): String = appUrlConfig.getBaseUrl()
    override fun loyaltyLiveUrl(): String = appUrlConfig.getBaseUrl()
    override fun menusUrl(): String = appUrlConfig.getBaseUrl()
    override fun loyaltyTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun favoritesUrl(): String = appUrlConfig.getBaseUrl()
    /**
     * Returns the base URL like its neighbours, even though the name ends in Key rather than Url.
     */
    override fun careerCenterTestKey(): String = appUrlConfig.getBaseUrl()
    override fun campaignsUrl(): String = appUrlConfig.getBaseUrl()
    override fun referralsUrl(): String = appUrlConfig.getBaseUrl()
    override fun subscriptionsUrl(): String = appUrlConfig.getBaseUrl()
    override fun groceryUrl(): String = appUrlConfig.getBaseUrl()
    override fun pharmacyUrl(): String = appUrlConfig.getBaseUrl()
    override fun courierUrl(): String = appUrlConfig.getBaseUrl()
    override fun feedbackUrl(): String = appUrlConfig.getBaseUrl()
    override fun walletPaymentUrl(): String = appUrlConfig.getBaseUrl()
    override fun contentUrl(): String = appUrlConfig.getBaseUrl()
    override fun areasUrl(): String = appUrlConfig.getBaseUrl()
    override fun cartTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun cartProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun localizationUrl(): String = appUrlConfig.getBaseUrl()
    override fun meaApiUrl(): String = appUrlConfig.getBaseUrl()
    override fun meaApiLiveUrl(): String = appUrlConfig.getBaseUrl()
    override fun acsServiceTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun acsServiceProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun storesUrl(): String = appUrlConfig.getBaseUrl()
    override fun walletUrl(): String = appUrlConfig.getBaseUrl()
    override fun experimentsUrl(): String = appUrlConfig.getBaseUrl()
    override fun osApiUrl(): String = appUrlConfig.getBaseUrl()
    override fun osApiSecondaryUrl(): String = appUrlConfig.getBaseUrl()
    override fun authStagingUrl(): String = appUrlConfig.getBaseUrl()
    override fun productionUrl(): String = appUrlConfig.getBaseUrl()
    override fun promoUrl(): String = appUrlConfig.getBaseUrl()
    override fun dispatcherProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun authServiceLiveUrl(): String = appUrlConfig.getBaseUrl()
    override fun authServiceTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun encryptionUrl(): String = appUrlConfig.getBaseUrl()
    override fun encryptionTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun encryptionStagingUrl(): String = appUrlConfig.getBaseUrl()
    override fun merchantServiceUrl(): String = appUrlConfig.getBaseUrl()
    override fun deliveryUrl(): String = appUrlConfig.getBaseUrl()
    override fun deliveryLiveUrl(): String = appUrlConfig.getBaseUrl()
    override fun deliveryStagingUrl(): String = appUrlConfig.getBaseUrl()
    override fun merchantsV2LiveUrl(): String = appUrlConfig.getBaseUrl()
    override fun merchantsV2StagingUrl(): String = appUrlConfig.getBaseUrl()
    override fun merchantsServiceMvpUrl(): String = appUrlConfig.getBaseUrl()
    override fun merchantsServiceStagingUrl(): String = appUrlConfig.getBaseUrl()
    override fun deliveryServiceDevUrl(): String = appUrlConfig.getBaseUrl()
    override fun searchServiceExpUrl(): String = appUrlConfig.getBaseUrl()
    override fun worldwideExpProductionUrl(): String = appUrlConfig.getBaseUrl()
    override fun paymentBackendUrl(): String = appUrlConfig.getBaseUrl()
    override fun phonebookLiveUrl(): String = appUrlConfig.getBaseUrl()
    override fun phonebookTestUrl(): String = appUrlConfig.getBaseUrl()
    override fun rentalCarTestUrl(): String = appUrlConfig.getBaseUrl()
    /**
     * The last override in the class, returning the base URL like the others in this block.
     */
    override fun rentalCarProductionUrl(): String = appUrlConfig.getBaseUrl()
}
