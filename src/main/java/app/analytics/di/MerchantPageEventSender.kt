package app.analytics.di

import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType

/**
 * Carries where a merchant page is opened from. A screen (or a deep link handler) sets the source
 * type just before it navigates to a merchant page; the page reads it back and reports its
 * merchant_page_viewed event with it. One instance is shared by the whole app.
 */
interface MerchantPageEventSender {

    /**
     * Records the source of the merchant page about to be opened and starts a new page session.
     */
    fun setSourceType(sourceType: SourceType?)

    /**
     * The source type last set, or null before any was set.
     */
    fun eventSourceType(): SourceType?

    /**
     * The id of the merchant page session started by the last setSourceType.
     */
    fun getSessionId(): String

    /**
     * Sends merchant_page_viewed for the page that was opened, with the source type it got.
     */
    fun sendMerchantPageViewed(
        merchantId: Int,
        merchantName: String?,
        sourceType: String?,
        rating: Double?,
        tags: List<String>?,
        currency: String?,
        merchantCode: String?,
        merchantCategory: String?,
        merchantSubCategory: String?,
        deliveryFee: Double?,
        sourceScreen: String?,
        collectionPosition: Int?,
        branchId: String?,
        merchantType: AnalyticsConstants.CommonParams.MerchantType?,
        position: Int?,
        sourceName: String?,
        rowPosition: Int?,
        columnPosition: Int?,
        carouselPosition: Int?,
        categoryPosition: Int?,
        bannerId: String?,
        collectionId: String?,
        sectionPosition: Int?,
        promotionType: AnalyticsConstants.Events.MerchantPageViewed.Params.PromotionType?,
        utmSource: String?,
        utmMedium: String?,
        utmCampaign: String?,
        utmContent: String?,
        utmTerm: String?,
        searchId: String?,
        campaignId: String?,
    )
}
