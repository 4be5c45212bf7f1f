package app.api2

/**
 * Supplies base URLs for each backend service, often with separate production, test, staging or
 * mvp variants.
 */
interface ApiUrlProvider {
    fun takeProductionUrl() : String
    fun pushProductionUrl() : String
    /**
     * Every method returns a non-null String, so an implementation must give a value even for an
     * environment it does not use.
     */
    fun takeTestUrl() : String
    fun pushTestUrl() : String
    fun browseProductionUrl() : String
    fun browseTestUrl() : String
    fun appOptProductionUrl() : String
    fun appOptTestUrl() : String
    fun partnerProductionUrl() : String
    fun partnerStagingUrl() : String
    fun purchasingTestUrl() : String
    fun purchasingStagingUrl() : String
    fun purchasingProductionUrl() : String
    fun fs2020ProductionUrl() : String
    fun fs2020TestUrl() : String
    fun paymentProductionUrl() : String
    fun paymentTestUrl() : String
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
    /**
     * The secondary test URL is separate from the regular test URL, so both must be supplied.
     */
    fun locationLinkV2ProductionUrl():String
    fun locationLinkV2TestUrl():String
    fun locationLinkV2SecondaryTestUrl():String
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
     * This one returns a key, not a URL, though it is grouped with the URLs.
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
     * Cart has test and production variants, but localizationUrl below has a single environment.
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
    /**
     * Auth is split across a staging URL and separate live and test service URLs.
     */
    fun authStagingUrl():String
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
    /**
     * Merchant endpoints come from several methods: merchantServiceUrl, merchantsV2,
     * merchantsService and merchantsHub.
     */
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
}
