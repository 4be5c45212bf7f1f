/*
 * Declares every String endpoint the app asks for as abstract functions and properties with no
 * bodies, so any implementing class must supply each one, and adding a member breaks every
 * implementer until it does. Many services appear as sets of environment variants (production,
 * test, staging, mvp, live) that differ only by name. Nothing here chooses among them, so callers
 * pick the variant member they need. The later block covers per-call endpoints and mixes functions
 * with read-only properties.
 */
package app.api2

interface ApiUrlProvider {
    /**
     * Production and test variants are separate members, and no parameter selects between them, so
     * a caller switching environments must call the other member.
     */
    fun takeProductionUrl() : String
    fun pushProductionUrl() : String
    fun takeTestUrl() : String
    fun pushTestUrl() : String
    fun browseProductionUrl() : String
    fun browseTestUrl() : String
    fun appOptProductionUrl() : String
    fun appOptTestUrl() : String
    fun partnerProductionUrl() : String
    /**
     * Partner has production and staging members but no test member, unlike the pairs above.
     */
    fun partnerStagingUrl() : String
    fun purchasingTestUrl() : String
    fun purchasingStagingUrl() : String
    fun purchasingProductionUrl() : String
    fun fs2020ProductionUrl() : String
    fun fs2020TestUrl() : String
    fun paymentProductionUrl() : String
    fun paymentTestUrl() : String
    /**
     * Offers V2 and the inventory and merchants hub groups below each expose several environment
     * members, and inventory and merchants hub also have an mvp variant.
     */
    fun offersV2StagingUrl() : String
    fun offersV2ProductionUrl() : String
    fun offersV2TestUrl() : String
    fun inventoryProductionUrl():String
    fun inventoryMvpUrl():String
    fun inventoryTestUrl():String
    fun inventoryStagingUrl():String
    fun merchantsHubProductionUrl():String
    fun merchantsHubTestUrl():String
    fun merchantsHubMvpUrl():String
    fun merchantsHubStagingUrl():String
    fun locationLinkV2ProductionUrl():String
    fun locationLinkV2TestUrl():String
    /**
     * Location link V2 has a second test member beside the first, so callers targeting test must
     * choose between the two.
     */
    fun locationLinkV2SecondaryTestUrl():String
    /**
     * From here many members have no environment suffix, so the interface itself makes no
     * environment choice for them.
     */
    fun ordersUrl() :String
    fun catalogUrl() :String
    fun checkoutUrl() :String
    fun notificationsUrl() :String
    fun loyaltyEmsTestUrl() :String
    fun loyaltyEmsProductionUrl() :String
    fun reviewsUrl() :String
    fun rewardsUrl() :String
    fun supportUrl() :String
    fun chatUrl() :String
    fun mapsUrl() :String
    fun trackingUrl() :String
    fun bannersUrl() :String
    fun configUrl() :String
    fun analyticsUrl() :String
    fun mediaUrl() :String
    fun imagesUrl() :String
    fun settingsUrl() :String
    fun profileUrl() :String
    fun addressesUrl() :String
    fun vouchersUrl() :String
    fun ratingsUrl() :String
    fun tipsUrl() :String
    fun invoicesUrl() :String
    fun receiptsUrl() :String
    /**
     * Related variants are not always adjacent: the myDomain, loyalty and pcsEms members are
     * interleaved with unrelated getters, so search by name before adding a duplicate.
     */
    fun myDomainProductionUrl() :String
    fun payoutsUrl() :String
    fun myDomainNewProductionUrl(): String
    fun refundsUrl() :String
    fun myDomainNewStagingUrl(): String
    fun zonesUrl() :String
    fun pcsEmsTestUrl() :String
    fun slotsUrl() :String
    fun pcsEmsProductionUrl() : String
    fun schedulesUrl() :String
    fun loyaltyLiveUrl() :String
    fun menusUrl() :String
    fun loyaltyTestUrl() :String
    fun favoritesUrl() :String
    /**
     * This member sits among URL getters but is named as a key, and the interface only fixes its
     * type as String.
     */
    fun careerCenterTestKey() :String
    fun recommendationsUrl() :String
    fun campaignsUrl() :String
    fun referralsUrl() :String
    fun subscriptionsUrl() :String
    fun groceryUrl() :String
    fun pharmacyUrl() :String
    fun courierUrl() :String
    fun feedbackUrl() :String
    fun walletPaymentUrl() :String
    fun contentUrl() :String
    fun areasUrl() :String
    /**
     * Cart, acs service, encryption, delivery and merchants V2 follow the same split of one member
     * per environment.
     */
    fun cartTestUrl() : String
    fun cartProductionUrl():String
    fun localizationUrl(): String
    fun meaApiUrl():String
    fun meaApiLiveUrl():String
    fun acsServiceTestUrl() : String
    fun acsServiceProductionUrl() : String
    fun storesUrl() :String
    fun walletUrl() :String
    fun experimentsUrl() :String
    fun osApiUrl():String
    fun osApiSecondaryUrl():String
    fun authStagingUrl():String
    /**
     * productionUrl has no service prefix and is a separate member from baseUrl and from the
     * service-specific production getters.
     */
    fun productionUrl():String
    fun promoUrl():String
    fun dispatcherProductionUrl():String
    fun authServiceLiveUrl():String
    fun authServiceTestUrl():String
    fun encryptionUrl():String
    fun encryptionTestUrl():String
    fun encryptionStagingUrl():String
    fun merchantServiceUrl():String
    fun deliveryUrl():String
    fun deliveryLiveUrl():String
    fun deliveryStagingUrl():String
    fun merchantsV2LiveUrl(): String
    fun merchantsV2StagingUrl(): String
    fun merchantsServiceMvpUrl(): String
    fun merchantsServiceStagingUrl(): String
    fun deliveryServiceDevUrl():String
    fun searchServiceExpUrl(): String
    fun worldwideExpProductionUrl(): String
    fun paymentBackendUrl():String
    fun phonebookLiveUrl(): String
    fun phonebookTestUrl(): String
    fun rentalCarTestUrl(): String
    fun rentalCarProductionUrl(): String

    /**
     * Endpoints of the shared module's Ktor calls, each the base URL plus one path of
     * ApiEndpoints.
     */
    fun getSearchWelviZaUrl(): String
    fun getServiceBoxesUrl(): String
    fun superAppNavigationUrl(): String
    fun superAppServicesUrl(): String
    fun addVoucherUrl(): String
    fun deleteVoucherUrl(): String
    fun getSyncUrl(): String
    fun getFullSyncUrl(): String
    /**
     * This property shares its name with the checkoutUrl() function above. Kotlin keeps them apart
     * because one is called with parentheses and one without, and an implementer must provide
     * both.
     */
    val checkoutUrl: String
    val payUrl: String
    fun getDeliveryInfo(): String
    /**
     * Abstract vals can be implemented with a stored value or a custom getter, so callers should
     * not assume the value is fixed.
     */
    val businessUnitScheduleUrl: String
    val setBusinessUnitScheduleTimeUrl: String
    /**
     * Some getters drop the Url suffix (getRecommendations, getDeliveryInfo, getSupportTypes) but
     * still return a String like their neighbours.
     */
    fun getRecommendations(): String
    fun favoriteProductUrl(): String
    fun getFavoriteCollectionsUrl(): String
    fun getFavoriteCollectionInfoUrl(): String
    fun getFavoriteItemsUrl(): String
    fun getFavoriteMerchantsUrl(): String
    fun merchantRatingUrl(): String
    fun merchantStatisticsUrl(): String
    fun merchantReviewsUrl(): String
    /**
     * Where a V2 member exists beside an unsuffixed one, they are separate abstract members and
     * both must be implemented.
     */
    fun getNearbyGardeVexUrl(): String
    fun getNearbyGardeVexV2Url(): String
    fun getFoodCourtMerchantsBaseUrl(): String
    fun getMerchantsListUrl(): String
    fun getModelsUrl(): String
    fun getColorsUrl(): String
    fun initialInfoUrl(): String
    fun validateVoucherUrl(): String
    fun createOrderUrl(): String
    fun tariffDescriptionsUrl(): String
    fun tariffInfoUrl(): String
    fun estimationAndPriceUrl(): String
    fun usedAddressesUrl(): String
    fun getSupportTypes(): String
    fun getSupportAutomaticRefund(): String
    fun globalSearchSuggestionsUrl(): String
    fun merchantSearchSuggestionsUrl(): String
    fun tagFiltersUrl(): String
    fun tipsDetailUrl(): String
    fun deliveryTipsUrl(): String
    fun productDetailsUrl(): String
    fun baseUrl(): String
    fun promoCategoryProductsUrl(): String
    fun getMerchantBanners(): String
    fun getWallet(): String
    fun promoBannersUrl(): String
    fun popularSearchUrl(): String
    fun getSearchHistoryUrl(): String
    fun gridCategoriesUrl(): String
    fun popularStoresUrl(): String
    fun subcategoriesUrl(): String
    fun merchantsByCategoryUrl(): String
    fun getMerchantCategoriesUrl(): String
    fun getMerchantSubcategoriesUrl(): String
    fun merchantFavourite(): String
    fun categoryList(): String
    fun mainCategoryProducts(): String
    fun promotionalCategoryProducts(): String
    fun popularCategoryProducts(): String
    fun merchantDetails(): String
    fun merchantProducts(): String
    fun nearestBranch(): String
    fun getBannerUrl(): String
    fun trendingList(): String
    fun recommendedProducts(): String
    fun popularProducts(): String
    /**
     * seldeTorUrl and seldeTorV2Url are properties rather than functions, so Kotlin callers read
     * them without parentheses.
     */
    val seldeTorUrl: String
    val seldeTorV2Url: String
    fun primeCategory(): String
    fun subcategoryMerchantDetail(): String
    fun multiSearchUrl(): String
    fun getMerchantFavoriteListUrl(): String
    fun brimeDex(): String
    fun pointsBalanceUrl(): String
    fun pointsHistoryUrl(): String
    fun redemptionListUrl(): String
    fun redeemVoucherUrl(): String
    fun claimRewardUrl(): String
    fun faqUrl(): String
    fun achievementsUrl(): String
    /**
     * The group order getters are one member per action, each returning its own String rather than
     * a shared base with an action parameter.
     */
    fun createGroupOrderUrl(): String
    fun joinGroupOrderUrl(): String
    fun leaveGroupOrderUrl(): String
    fun deleteGroupOrderUrl(): String
    fun getGroupOrderMembersUrl(): String
    fun deleteGroupOrderMemberUrl(): String
    fun finalizeGroupOrderUrl(): String
    fun similarProductUrl(): String
    fun searchReplacementUrl(): String
    fun applyReplacementUrl(): String
    fun replacedOrderItemsUrl(): String
    fun stockOutItemsUrl(): String
    fun orderDetailsUrl(): String
    fun getOrderUrl(): String
    fun orderHistoryUrl(): String
    fun getOrderV2Url(): String
    fun orderHistoryV2Url(): String
    fun cancelOrderUrl(): String
    fun locationInformationUrl(): String
    fun ongoingOrdersUrl(): String
    fun orderStatusInfoUrl(): String
    fun timedBannersUrl(): String
    fun supportOrdersUrl(): String
    fun orderUrl(): String
    fun getSnoosendUrl(): String
    /**
     * getUrl names no service, and it is distinct from baseUrl and productionUrl, each of which is
     * a separate member.
     */
    fun getUrl(): String
    fun getSeltaRiaUrl(): String
    fun getSeltaRiaCategoriesUrl(): String
    fun getOrderFlashSaleDetailsUrl(): String
    fun scheduleUrl(): String
    fun pickupEtaUrl(): String
    fun reviewableProductsUrl(): String
    /**
     * cartPromotionBannersUrl is a property among functions, unlike the other banner getters.
     */
    val cartPromotionBannersUrl: String
    fun createReviewUrl(): String
    fun getContactReasons(): String
    fun getContactReasonLogSelection(): String
    fun getChatSessionStatus(): String
}
