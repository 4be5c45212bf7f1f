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
     * Takes the instance explicitly so the helper can reach the private appUrlConfig without
     * holding state of its own; each call reads the base URL afresh, so the result reflects
     * whatever getBaseUrl returns at the moment an endpoint is first resolved.
     */
    private companion object {
        fun resolvePath(owner: ApiEndpoints, path: String): String = owner.appUrlConfig.getBaseUrl() + path
    }

    /**
     * Every endpoint field goes through this helper, so the base URL is never read during
     * construction; it is read once per endpoint, on that endpoint's first getter call, and the
     * joined string is cached for the lifetime of this instance. A base URL that changes later is
     * not picked up by endpoints already resolved.
     */
    private fun createLazyPath(path: String): Lazy<String> = LazyFactory.createLazy { resolvePath(this, path) }

    /**
     * Field order does not matter for correctness: each initializer only builds a Lazy wrapper,
     * and nothing is resolved until the matching getter touches value.
     */
    private val welviZaSearch: Lazy<String> = createLazyPath("/api/v5/timed_banner/search_banner")
    private val serviceBoxes: Lazy<String> = createLazyPath("/api/v5/service_boxes")
    private val navigation: Lazy<String> = createLazyPath("/api/v6/navigation")
    private val serviceBox: Lazy<String> = createLazyPath("/api/v6/service_box")

    // Valvabex API endpoints (v1)
    private val valvabexVoucherAdd: Lazy<String> = createLazyPath("/api/v1/valvabex/voucher/add")
    /**
     * The delete path sits under the same voucher prefix as add; both are resolved independently,
     * so renaming one does not affect the other.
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
    /**
     * No getter in this class exposes this value, so it is never resolved and the base URL is
     * never read on its account.
     */
    private val valvabexScheduleDelete: Lazy<String> = createLazyPath("/api/v1/valvabex/schedule/delete")
    // Recommendations
    private val garneLio: Lazy<String> = createLazyPath("/api/v1/valvabex/recommendations")
    
    // Favorite Products endpoints (v5)
    private val favoriteProducts: Lazy<String> = createLazyPath("/api/v5/products/favorites")
    
    // Favorite endpoints (all v1)
    private val favoriteCollections: Lazy<String> = createLazyPath("/api/v1/favorite/collections")
    /**
     * Collection info uses an underscore segment, unlike the nested collections path above; the
     * paths are literal and must match the server exactly.
     */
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
     * The delivery group mixes versions on purpose per endpoint: validate_voucher, tariffs and
     * used_addresses are v2, tariffs also has a v3 variant, and the rest are v1.
     */
    private val deliveryValidateVoucher: Lazy<String> = createLazyPath("/api/v2/delivery/validate_voucher")
    private val deliveryCreateOrder: Lazy<String> = createLazyPath("/api/v1/delivery/create_order")
    private val deliveryTariffs: Lazy<String> = createLazyPath("/api/v2/delivery/tariffs")
    /**
     * Both tariff versions are held side by side and exposed by separate getters, so callers
     * choose the version explicitly.
     */
    private val deliveryTariffsV3: Lazy<String> = createLazyPath("/api/v3/delivery/tariffs")
    private val deliveryEstimate: Lazy<String> = createLazyPath("/api/v1/delivery/estimate")
    private val deliveryUsedAddresses: Lazy<String> = createLazyPath("/api/v2/delivery/used_addresses")
    private val deliverySchedule: Lazy<String> = createLazyPath("/api/v1/delivery/schedule")
    private val deliveryPickupEta: Lazy<String> = createLazyPath("/api/v1/delivery/pickup_eta")

    // Customer Support endpoints (v1)
    private val supportTypes: Lazy<String> = createLazyPath("/api/v1/customer_support/get_types")
    /**
     * Exposed through getSupportAutomaticRefund like the other support paths.
     */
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
    private val productsV7: Lazy<String> = createLazyPath("/api/v7/products")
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
    /**
     * No getter in this class reads this field, so the path is built lazily but never resolved
     * here.
     */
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
    /**
     * The segment spelling "recomendation_list" is part of the request path and is sent exactly as
     * written.
     */
    private val recommendationList: Lazy<String> = createLazyPath("/api/v3/recomendation_list")
    private val recommendedProducts: Lazy<String> = createLazyPath("/api/v3/product_recommended")
    /**
     * Same path shape as popularMerchantsV6 but on v5; both are kept and exposed by separate
     * getters.
     */
    private val popularMerchants: Lazy<String> = createLazyPath("/api/v5/merchants/popular")
    private val jalroDexMerchants: Lazy<String> = createLazyPath("/api/v5/merchants/recently_ordered")
    private val globalJalroDexMerchants: Lazy<String> = createLazyPath("/api/v5/merchants/global_search/recently_ordered")
    private val primeMerchants: Lazy<String> = createLazyPath("/api/v5/merchants/prime")
    private val merchantDetailsCategories: Lazy<String> = createLazyPath("/api/v6/merchants/details/categories")
    private val multiSearchInMerchant: Lazy<String> = createLazyPath("/api/v5/search/multi_search_in_merchant")
    /**
     * Same path as merchantFavorites; each field keeps its own Lazy, so the base URL is read and
     * the string built once per field, giving two equal strings.
     */
    private val merchantFavoriteList: Lazy<String> = createLazyPath("/api/v5/merchants/favorite")
    private val brimeDex: Lazy<String> = createLazyPath("/api/v5/merchants/secret_menu")
    // Loyalty endpoints (v5)
    private val loyaltyPointsBalance: Lazy<String> = createLazyPath("/api/v5/loyalty/points/balance")
    private val loyaltyPointsHistory: Lazy<String> = createLazyPath("/api/v5/loyalty/points/history")
    private val loyaltyRedemptionList: Lazy<String> = createLazyPath("/api/v5/loyalty/redemption/list")
    private val loyaltyRedeemVoucher: Lazy<String> = createLazyPath("/api/v5/loyalty/redemption/redeem/voucher")
    private val questClaimRewards: Lazy<String> = createLazyPath("/api/v5/quests/claim_rewards")
    private val loyaltyFaq: Lazy<String> = createLazyPath("/api/v5/loyalty/faq")
    private val loyaltyAchievements: Lazy<String> = createLazyPath("/api/v5/loyalty/achievements/list")

    // Group Order endpoints (v1)
    private val groupOrderCreate: Lazy<String> = createLazyPath("/api/v1/group_order/create")
    private val groupOrderJoin: Lazy<String> = createLazyPath("/api/v1/group_order/join")
    private val groupOrderLeave: Lazy<String> = createLazyPath("/api/v1/group_order/leave")
    private val groupOrderDelete: Lazy<String> = createLazyPath("/api/v1/group_order/delete")
    private val groupOrderMembers: Lazy<String> = createLazyPath("/api/v1/group_order/get_group_members")
    private val groupOrderDeleteMember: Lazy<String> = createLazyPath("/api/v1/group_order/delete_group_member")
    // Finalize group order endpoint (v1)
    private val groupOrderFinalize: Lazy<String> = createLazyPath("/api/v1/group_order/finalize")

    // Product replacement
    private val similarProductReplacement: Lazy<String> = createLazyPath("/api/v6/product_replacement/similar_product")
    private val replacementSearch: Lazy<String> = createLazyPath("/api/v5/search/replacement")
    private val applyReplacement: Lazy<String> = createLazyPath("/api/v5/apply_replacement")
    /**
     * The trailing slash is part of the path, so the full URL ends in "/"; callers appending an id
     * should not add another leading slash.
     */
    private val replacedOrderItems: Lazy<String> = createLazyPath("/api/v5/replaced_order_items/")
    /**
     * Like replacedOrderItems, this path keeps a trailing slash that ends up in the resolved URL.
     */
    private val stockOutItems: Lazy<String> = createLazyPath("/api/v5/stock_out_items/")
    
    // Order-related endpoints
    private val orderDetail: Lazy<String> = createLazyPath("/api/v3/order_detail")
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
    private val openOrders: Lazy<String> = createLazyPath("/api/v5/orders/open")
    private val orderStatusBot: Lazy<String> = createLazyPath("/api/v3/order_status_bot")
    private val welviZa: Lazy<String> = createLazyPath("/api/v5/timed_banner")
    private val supportOrders: Lazy<String> = createLazyPath("/api/v1/customer_support/get_orders")
    private val orderAdd: Lazy<String> = createLazyPath("/api/v3/order_add")
    /**
     * No getter in this class reads this field, so it is never resolved.
     */
    private val orderDelete: Lazy<String> = createLazyPath("/api/v3/order_delete")
    
    // Delivery orders endpoints (v2)
    private val deliveryOrders: Lazy<String> = createLazyPath("/api/v2/delivery/orders")
    private val countryCodes: Lazy<String> = createLazyPath("/api/v1/country_codes")
    
    // Flash sales endpoints
    private val seltaRiaCategories: Lazy<String> =
        createLazyPath("/api/v5/merchant_products/flash_sales_categories")
    /**
     * The trailing slash means the resolved URL ends in "/details/"; an identifier appended by a
     * caller lands directly after it.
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

    /**
     * Log-selection is a child path of contactReasons but resolved independently from the base
     * URL.
     */
    private val contactReasonLogSelection: Lazy<String> =
        createLazyPath("/api/v5/contact_reasons/log_selection")
        
        /**
         * Unlike the fields above, this one is indented further, but it is still a member of the
         * class and behaves like every other lazy path.
         */
        private val chatSessionStatus: Lazy<String> =
            createLazyPath("/api/v5/chat/session_status")


    /**
     * Each getter triggers at most one base-URL read for its endpoint; later calls return the
     * cached string.
     */
    override fun getWelviZaSearch(): String = welviZaSearch.value

    override fun getServiceBoxes(): String = serviceBoxes.value

    override fun getNavigation(): String = navigation.value

    override fun getServiceBox(): String = serviceBox.value

    override fun getValvabexVoucherAdd(): String = valvabexVoucherAdd.value

    override fun getValvabexVoucherDelete(): String = valvabexVoucherDelete.value

    override fun getValvabexSync(): String = valvabexSync.value

    override fun getValvabexCalculate(): String = valvabexCalculate.value

    override fun getValvabexCheckout(): String = valvabexCheckout.value

    override fun getValvabexPay(): String = valvabexPay.value

    override fun getCalraRaInfo(): String = calraRaInfo.value

    override fun getValvabexSchedule(): String = valvabexSchedule.value

    override fun getValvabexScheduleSet(): String = valvabexScheduleSet.value

    override fun getGarneLio(): String = garneLio.value

    override fun getFavoriteProducts(): String = favoriteProducts.value

    override fun getFavoriteCollections(): String = favoriteCollections.value

    override fun getFavoriteCollectionInfo(): String = favoriteCollectionInfo.value

    override fun getFavoriteItems(): String = favoriteItems.value

    override fun getFavoriteMerchants(): String = favoriteMerchants.value

    override fun getFeedbackRating(): String = feedbackRating.value

    override fun getFeedbackStatistics(): String = feedbackStatistics.value

    override fun getFeedbackReviews(): String = feedbackReviews.value

    override fun getMerchantsSearchNearby(): String = merchantsSearchNearby.value

    override fun getMerchantsSearchNearbyV6(): String = merchantsSearchNearbyV6.value

    override fun getFoodcourtMerchants(): String = foodcourtMerchants.value

    override fun getMerchantsList(): String = merchantsList.value

    override fun getCarModels(): String = carModels.value

    override fun getCarColors(): String = carColors.value

    override fun getDeliveryInitialInfo(): String = deliveryInitialInfo.value

    override fun getDeliveryValidateVoucher(): String = deliveryValidateVoucher.value

    override fun getDeliveryCreateOrder(): String = deliveryCreateOrder.value

    override fun getDeliveryTariffs(): String = deliveryTariffs.value

    override fun getDeliveryTariffsV3(): String = deliveryTariffsV3.value

    override fun getDeliveryEstimate(): String = deliveryEstimate.value

    override fun getDeliveryUsedAddresses(): String = deliveryUsedAddresses.value

    override fun getSupportTypes(): String = supportTypes.value

    override fun getSupportAutomaticRefund(): String = supportAutomaticRefund.value

    override fun getGlobalSuggestions(): String = globalSuggestions.value

    override fun getMerchantSuggestions(): String = merchantSuggestions.value

    override fun getProductsRecommendation(): String = productsRecommendation.value

    override fun getMarketplaceTagFilterItems(): String = marketplaceTagFilterItems.value

    override fun getPostDeliveryTipsDetails(): String = postDeliveryTipsDetails.value

    override fun getPayPostDeliveryTip(): String = payPostDeliveryTip.value

    override fun getProductDetail(): String = productDetail.value

    override fun getProductsV7(): String = productsV7.value

    override fun getPromotionalCategoryProducts(): String = promotionalCategoryProducts.value

    override fun getMerchantBanners(): String = merchantBanners.value

    override fun getWallet(): String = wallet.value

    override fun getBanners(): String = banners.value

    override fun getPopularTerms(): String = popularTerms.value

    override fun getSearchHistory(): String = searchHistory.value

    override fun getCategoryConfigurationGrid(): String = categoryConfigurationGrid.value

    override fun getPopularMerchantsV6(): String = popularMerchantsV6.value

    override fun getNfvCategories(): String = nfvCategories.value

    override fun getNfvMerchants(): String = nfvMerchants.value

    override fun getNfvMerchantListing(): String = nfvMerchantListing.value

    override fun getNfvCategoryList(): String = nfvCategoryList.value

    override fun getMerchantFavorites(): String = merchantFavorites.value

    override fun getCategoryList(): String = categoryList.value

    override fun getMainCategoryProducts(): String = mainCategoryProducts.value

    override fun getPromotionalCategory(): String = promotionalCategory.value

    override fun getPopularCategoryProducts(): String = popularCategoryProducts.value

    override fun getMerchantDetails(): String = merchantDetails.value

    override fun getMerchantProducts(): String = merchantProducts.value

    override fun getNearestBranch(): String = nearestBranch.value

    override fun getBanner(): String = banner.value

    override fun getRecommendationList(): String = recommendationList.value

    override fun getRecommendedProducts(): String = recommendedProducts.value

    override fun getPopularMerchants(): String = popularMerchants.value

    override fun getJalroDexMerchants(): String = jalroDexMerchants.value

    override fun getGlobalJalroDexMerchants(): String = globalJalroDexMerchants.value

    override fun getPrimeMerchants(): String = primeMerchants.value

    override fun getMerchantDetailsCategories(): String = merchantDetailsCategories.value

    override fun getMultiSearchInMerchant(): String = multiSearchInMerchant.value

    override fun getMerchantFavoriteList(): String = merchantFavoriteList.value

    override fun getBrimeDex(): String = brimeDex.value

    override fun getLoyaltyPointsBalance(): String = loyaltyPointsBalance.value

    override fun getLoyaltyPointsHistory(): String = loyaltyPointsHistory.value

    override fun getLoyaltyRedemptionList(): String = loyaltyRedemptionList.value

    override fun getLoyaltyRedeemVoucher(): String = loyaltyRedeemVoucher.value

    override fun getQuestClaimRewards(): String = questClaimRewards.value


    override fun getLoyaltyFaq(): String = loyaltyFaq.value

    override fun getLoyaltyAchievements(): String = loyaltyAchievements.value

    override fun getGroupOrderCreate(): String = groupOrderCreate.value

    override fun getGroupOrderJoin(): String = groupOrderJoin.value

    override fun getGroupOrderLeave(): String = groupOrderLeave.value

    override fun getGroupOrderDelete(): String = groupOrderDelete.value

    override fun getGroupOrderMembers(): String = groupOrderMembers.value

    override fun getGroupOrderDeleteMember(): String = groupOrderDeleteMember.value

    override fun getGroupOrderFinalize(): String = groupOrderFinalize.value

    override fun getSimilarProductReplacement(): String = similarProductReplacement.value

    override fun getReplacementSearch(): String = replacementSearch.value

    override fun getApplyReplacement(): String = applyReplacement.value

    override fun getReplacedOrderItems(): String = replacedOrderItems.value

    override fun getStockOutItems(): String = stockOutItems.value

    override fun getOrderDetail(): String = orderDetail.value

    override fun getOrderList(): String = orderList.value

    override fun getOrders(): String = orders.value

    override fun getOrdersV6(): String = ordersV6.value

    override fun getOrderCancel(): String = orderCancel.value

    override fun getNearOrders(): String = nearOrders.value

    override fun getOpenOrders(): String = openOrders.value

    override fun getOrderStatusBot(): String = orderStatusBot.value

    override fun getWelviZa(): String = welviZa.value

    override fun getSupportOrders(): String = supportOrders.value

    override fun getOrderAdd(): String = orderAdd.value

    override fun getDeliveryOrders(): String = deliveryOrders.value
    /**
     * Resolved from the base URL on first call, like every other getter here.
     */
    override fun getCountryCodes(): String = countryCodes.value

    override fun getSeltaRia(): String = seltaRia.value

    override fun getSeltaRiaCategories(): String = seltaRiaCategories.value

    /**
     * The returned URL ends with "/" because the stored path does.
     */
    override fun getFlashSaleDetails(): String = flashSaleDetails.value
    override fun getDeliverySchedule(): String = deliverySchedule.value

    override fun getDeliveryPickupEta(): String = deliveryPickupEta.value

    override fun getReviewableItems(): String = reviewableItems.value
    override fun getCartPromotionBanners(): String = cartPromotionBanners.value
    override fun getMarketplaceReview(): String = marketplaceReview.value
    override fun getContactReasons(): String = contactReasons.value
    override fun getContactReasonLogSelection(): String = contactReasonLogSelection.value
    
     /**
      * Reads the lazily built chat session path on first call and returns the cached value
      * afterwards.
      */
     override fun getChatSessionStatus(): String = chatSessionStatus.value

}
