/*
 * Builds full endpoint URL strings by joining one shared base, taken from the injected
 * AppUrlConfig, with a fixed path literal for each endpoint. Every property is a delegated val
 * whose delegate comes from buildBaseApiUrl, which hands lazyUrl a lambda that reads
 * appUrlConfig.baseUrl and appends the path. Kotlin creates all these delegates while the object
 * is constructed, in declaration order, and each read of a property goes through its delegate. The
 * class holds no other state, so the base is the only input shared by every URL, and most paths
 * carry an API version in their second segment.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.network

import config.AppUrlConfig
import utils.lazyUrl

/**
 * As a constructor property, appUrlConfig is assigned before any delegate below is created, so the
 * lambdas built by buildBaseApiUrl always have a config to read.
 */
class ApiUrlProviderImpl(private val appUrlConfig: AppUrlConfig) : ApiRequestHelper {

    /**
     * Joins by plain string concatenation with no separator handling: with a base B and the part
     * "/api/v5/wallet" the result is B immediately followed by "/api/v5/wallet", so a base ending
     * in a slash gives a doubled slash. When the base is actually read depends on when lazyUrl
     * invokes the lambda, not on this method.
     */
    private fun buildBaseApiUrl(urlPart: String) =
        lazyUrl { appUrlConfig.baseUrl + urlPart }

    override val welviZaSearchUrl: String
     by buildBaseApiUrl("/api/v5/timed_banner/search_banner")

    /**
     * Properties match the interface by name, not by path, so reordering these lines only changes
     * the order in which delegates are created, never a resulting URL.
     */
    override val serviceBoxesUrl: String by buildBaseApiUrl("/api/v5/service_boxes")
    override val navigationUrl: String by buildBaseApiUrl("/api/v6/navigation")
    override val serviceBoxUrl: String by buildBaseApiUrl("/api/v6/service_box")
    override val addVoucherUrl: String by buildBaseApiUrl("/api/v1/valvabex/voucher/add")
    override val deleteVoucherUrl: String by buildBaseApiUrl("/api/v1/valvabex/voucher/delete")
    override val syncCartUrl: String by buildBaseApiUrl("/api/v1/valvabex/sync")
    override val calculateCartUrl: String by buildBaseApiUrl("/api/v1/valvabex/calculate")
    override val checkoutUrl: String by buildBaseApiUrl("/api/v1/valvabex/checkout")
    override val payUrl: String by buildBaseApiUrl("/api/v1/valvabex/pay")
    override val cartDeliveryInfoUrl: String by buildBaseApiUrl("/api/v1/valvabex/delivery_info")
    override val scheduleUrl: String by buildBaseApiUrl("/api/v1/valvabex/schedule")
    override val setScheduleUrl: String by buildBaseApiUrl("/api/v1/valvabex/schedule/set")
    /**
     * Declared private, so it is not part of the ApiRequestHelper contract and cannot be read
     * through that type, yet its delegate is still created at construction like every other entry.
     */
    private val deleteScheduleUrl: String by buildBaseApiUrl("/api/v1/valvabex/schedule/delete")
    override val cartRecommendationsUrl: String by buildBaseApiUrl("/api/v1/valvabex/recommendations")
    override val favoriteProductsUrl: String by buildBaseApiUrl("/api/v5/products/favorites")
    override val favoriteCollectionsUrl: String by buildBaseApiUrl("/api/v1/favorite/collections")
    override val favoriteItemsUrl: String by buildBaseApiUrl("/api/v1/favorite/items")
    override val favoriteMerchantsUrl: String by buildBaseApiUrl("/api/v1/favorite/merchants")
    override val feedbackRatingUrl: String by buildBaseApiUrl("/api/v5/feedback/rating")
    override val feedbackStatisticsUrl: String by buildBaseApiUrl("/api/v5/feedback/statistics")
    override val feedbackReviewsUrl: String by buildBaseApiUrl("/api/v5/feedback/reviews")
    override val searchNearbyMerchantsUrl: String by buildBaseApiUrl("/api/v5/merchants/search_nearby")
    /**
     * The v5 and v6 search-nearby paths differ only in the version segment, and the caller picks a
     * version by which property it reads.
     */
    override val searchNearbyMerchantsV6Url: String by buildBaseApiUrl("/api/v6/merchants/search_nearby")
    override val foodcourtMerchantsUrl: String by buildBaseApiUrl("/api/v6/merchants/foodcourt")
    override val merchantListUrl: String by buildBaseApiUrl("/api/v6/merchants/list")
    override val carModelsUrl: String by buildBaseApiUrl("/api/v1/car_details/models")
    override val carColorsUrl: String by buildBaseApiUrl("/api/v1/car_details/colors")
    override val deliveryInitialInfoUrl: String by buildBaseApiUrl("/api/v1/delivery/initial_info")
    override val validateDeliveryVoucherUrl: String by buildBaseApiUrl("/api/v2/delivery/validate_voucher")
    override val createDeliveryOrderUrl: String by buildBaseApiUrl("/api/v1/delivery/create_order")
    /**
     * Naming does not follow the version here: the V2-suffixed property holds the v2 path, while
     * the unsuffixed deliveryTariffsUrl on the next line holds the v3 path.
     */
    override val deliveryTariffsV2Url: String by buildBaseApiUrl("/api/v2/delivery/tariffs")
    override val deliveryTariffsUrl: String by buildBaseApiUrl("/api/v3/delivery/tariffs")
    override val deliveryEstimateUrl: String by buildBaseApiUrl("/api/v1/delivery/estimate")
    override val usedAddressesUrl: String by buildBaseApiUrl("/api/v2/delivery/used_addresses")
    override val deliveryScheduleUrl: String by buildBaseApiUrl("/api/v1/delivery/schedule")
    override val supportTypesUrl: String by buildBaseApiUrl("/api/v1/customer_support/get_types")
    override val automaticRefundUrl: String by buildBaseApiUrl("/api/v1/customer_support/process_automatic_refund")
    override val globalSuggestionsUrl: String by buildBaseApiUrl("/api/v5/suggestions/global")
    override val merchantSuggestionsUrl: String by buildBaseApiUrl("/api/v5/suggestions/merchant")
    override val productsRecommendationUrl: String by buildBaseApiUrl("/api/v3/products_recommendation")
    override val tagFilterItemsUrl: String by buildBaseApiUrl("/api/v3/marketplace/tag_filter/items")
    override val postDeliveryTipsDetailsUrl: String by buildBaseApiUrl("/api/v1/tips/get_post_delivery_tips_details")
    override val payPostDeliveryTipUrl: String by buildBaseApiUrl("/api/v1/tips/pay_post_delivery_tip")
    override val productDetailUrl: String by buildBaseApiUrl("/api/v3/product_detail")
    override val promotionalCategoryProductsUrl: String by buildBaseApiUrl("/api/v5/merchant_products/promotional_category_products")
    override val merchantBannersUrl: String by buildBaseApiUrl("/api/v5/merchants/banners")
    override val walletUrl: String by buildBaseApiUrl("/api/v5/wallet")
    override val bannersUrl: String by buildBaseApiUrl("/api/v5/banners")
    override val popularTermsUrl: String by buildBaseApiUrl("/api/v5/popular_terms")
    override val searchHistoryUrl: String by buildBaseApiUrl("/api/v5/search_history")
    override val categoryGridUrl: String by buildBaseApiUrl("/api/v1/category_configuration/grid")
    /**
     * Same split as the delivery tariffs: this V6-suffixed property is the v6 path, while
     * popularMerchantsUrl further down is the v5 one.
     */
    override val popularMerchantsV6Url: String by buildBaseApiUrl("/api/v6/merchants/popular")
    override val nfvCategoriesUrl: String by buildBaseApiUrl("/api/v5/nfv/categories")
    override val nfvMerchantsUrl: String by buildBaseApiUrl("/api/v5/nfv/merchants")
    /**
     * Private like deleteScheduleUrl, so it is absent from the interface and only reachable inside
     * this class.
     */
    private val nfvNcrCategoryUrl: String by buildBaseApiUrl("/api/v5/nfv/ncr_category")
    /**
     * Uses the same path literal as merchantFavoriteUrl further down, so both properties yield an
     * identical string, and editing one path leaves the other unchanged.
     */
    override val merchantFavoriteListUrl: String by buildBaseApiUrl("/api/v5/merchants/favorite")
    override val categoryListUrl: String by buildBaseApiUrl("/api/v3/category_list")
    override val mainCategoryProductsUrl: String by buildBaseApiUrl("/api/v3/merchant_products/main_category")
    override val promotionalCategoryUrl: String by buildBaseApiUrl("/api/v5/merchant_products/promotional_category")
    override val popularCategoryProductsUrl: String by buildBaseApiUrl("/api/v5/merchant_products/popular_category")
    override val merchantDetailsUrl: String by buildBaseApiUrl("/api/v3/merchant_details")
    override val nfvMerchantListingUrl: String by buildBaseApiUrl("/api/v5/nfv/merchant_listing")
    override val nfvCategoryListUrl: String by buildBaseApiUrl("/api/v5/nfv/category_list")
    override val merchantProductsUrl: String by buildBaseApiUrl("/api/v3/merchant_products")
    override val nearestBranchUrl: String by buildBaseApiUrl("/api/v3/branch/nearest")
    override val bannerUrl: String by buildBaseApiUrl("/api/v3/banner")
    override val recommendationListUrl: String by buildBaseApiUrl("/api/v3/recomendation_list")
    override val recommendedProductsUrl: String by buildBaseApiUrl("/api/v3/product_recommended")
    override val popularMerchantsUrl: String by buildBaseApiUrl("/api/v5/merchants/popular")
    override val jalroDexMerchantsUrl: String by buildBaseApiUrl("/api/v5/merchants/recently_ordered")
    override val globalSearchJalroDexUrl: String by buildBaseApiUrl("/api/v5/merchants/global_search/recently_ordered")
    override val primeMerchantsUrl: String by buildBaseApiUrl("/api/v5/merchants/prime")
    override val merchantDetailCategoriesUrl: String by buildBaseApiUrl("/api/v6/merchants/details/categories")
    override val multiSearchInMerchantUrl: String by buildBaseApiUrl("/api/v5/search/multi_search_in_merchant")
    override val merchantFavoriteUrl: String by buildBaseApiUrl("/api/v5/merchants/favorite")
    override val brimeDexUrl: String by buildBaseApiUrl("/api/v5/merchants/secret_menu")
    override val loyaltyPointsBalanceUrl: String by buildBaseApiUrl("/api/v5/loyalty/points/balance")
    override val loyaltyPointsHistoryUrl: String by buildBaseApiUrl("/api/v5/loyalty/points/history")
    override val loyaltyRedemptionListUrl: String by buildBaseApiUrl("/api/v5/loyalty/redemption/list")
    override val loyaltyRedeemVoucherUrl: String by buildBaseApiUrl("/api/v5/loyalty/redemption/redeem/voucher")
    override val claimQuestRewardsUrl: String by buildBaseApiUrl("/api/v5/quests/claim_rewards")
    override val loyaltyFaqUrl: String by buildBaseApiUrl("/api/v5/loyalty/faq")
    override val loyaltyAchievementsUrl: String by buildBaseApiUrl("/api/v5/loyalty/achievements/list")
    /**
     * The group order endpoints all sit under one v1 prefix, but each line repeats it as a
     * separate literal, so moving the prefix means editing every line in this group.
     */
    override val createGroupOrderUrl: String by buildBaseApiUrl("/api/v1/group_order/create")
    override val joinGroupOrderUrl: String by buildBaseApiUrl("/api/v1/group_order/join")
    override val leaveGroupOrderUrl: String by buildBaseApiUrl("/api/v1/group_order/leave")
    override val deleteGroupOrderUrl: String by buildBaseApiUrl("/api/v1/group_order/delete")
    override val groupOrderMembersUrl: String by buildBaseApiUrl("/api/v1/group_order/get_group_members")
    override val deleteGroupMemberUrl: String by buildBaseApiUrl("/api/v1/group_order/delete_group_member")
    override val finalizeGroupOrderUrl: String by buildBaseApiUrl("/api/v1/group_order/finalize")
    override val similarProductUrl: String by buildBaseApiUrl("/api/v6/product_replacement/similar_product")
    override val replacementSearchUrl: String by buildBaseApiUrl("/api/v5/search/replacement")
    override val applyReplacementUrl: String by buildBaseApiUrl("/api/v5/apply_replacement")
    /**
     * This path and stockOutItemsUrl end in a trailing slash, unlike the other entries, so any
     * segment a caller appends lands directly after that slash.
     */
    override val replacedOrderItemsUrl: String by buildBaseApiUrl("/api/v5/replaced_order_items/")
    override val stockOutItemsUrl: String by buildBaseApiUrl("/api/v5/stock_out_items/")
    override val orderDetailUrl: String by buildBaseApiUrl("/api/v3/order_detail")
    override val orderListUrl: String by buildBaseApiUrl("/api/v3/order_list")
    /**
     * ordersV5Url and ordersV6Url share the orders path and differ only in the version segment,
     * while the order detail, list and cancel endpoints use their own v3 paths instead.
     */
    override val ordersV5Url: String by buildBaseApiUrl("/api/v5/orders")
    override val ordersV6Url: String by buildBaseApiUrl("/api/v6/orders")
    override val orderCancelUrl: String by buildBaseApiUrl("/api/v3/order_cancel")
    override val nearOrderUrl: String by buildBaseApiUrl("/api/v3/order_near")
    override val openOrdersUrl: String by buildBaseApiUrl("/api/v5/orders/open")
    override val orderStatusBotUrl: String by buildBaseApiUrl("/api/v3/order_status_bot")
    /**
     * This is the prefix of welviZaSearchUrl, but each is built from its own literal path, so
     * editing one does not update the other.
     */
    override val welviZaUrl: String by buildBaseApiUrl("/api/v5/timed_banner")
    /**
     * A new endpoint follows the same pattern: it must already be declared in ApiRequestHelper for
     * override to compile, and its path has to start with a slash because buildBaseApiUrl inserts
     * none.
     */
    override val countriesUrl: String by buildBaseApiUrl("/api/v1/countries")
}
