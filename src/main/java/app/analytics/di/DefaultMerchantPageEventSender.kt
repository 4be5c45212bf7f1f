/*
 * setSourceType stores a source and replaces the session id. sendMerchantPageViewed later reads
 * both, merges them with the caller's values into one map, drops every null entry and sends
 * merchant_page_viewed to Amplitude and Firebase. The two fields are the only shared state, and
 * they are read and written without locks.
 */
package app.analytics.di

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's MerchantPageEventSender (provided as a singleton by app.di3.AppModule): keeps the last
 * source type and its session id, and sends the page's event through the app's AnalyticsSender.
 */
@Singleton
class DefaultMerchantPageEventSender @Inject constructor(
    private val analyticsSender: AnalyticsSender,
) : MerchantPageEventSender {

    /**
     * Volatile, so a source set on one thread is seen when another thread sends the event.
     */
    @Volatile
    private var sourceType: SourceType? = null

    /**
     * Starts as a random UUID, so events sent before any setSourceType still carry a session id.
     */
    @Volatile
    private var sessionId: String = UUID.randomUUID().toString()

    override fun setSourceType(sourceType: SourceType?) {
        this.sourceType = sourceType
        // Every call, even with the same source or a null one, starts a new session: two calls in
        // a row give two different ids.
        sessionId = UUID.randomUUID().toString()
    }

    override fun eventSourceType(): SourceType? = sourceType

    /**
     * Only setSourceType changes this value, so every event sent until its next call shares the
     * same id.
     */
    override fun getSessionId(): String = sessionId

    /**
     * The sourceType argument wins: a non-null string is sent as is, otherwise the stored
     * SourceType's text is used, and with both null the key is left out. promotionType goes out
     * under is_brand_promoted as text, while merchantType is put in the map as the enum value
     * itself.
     */
    override fun sendMerchantPageViewed(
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
    ) {
        // A missing value is left out of the event rather than sent as null.
        val params = mapOf(
            "merchant_id" to merchantId,
            "merchant_name" to merchantName,
            "source_type" to (sourceType ?: this.sourceType?.toString()),
            "session_id" to sessionId,
            "rating" to rating,
            "tags" to tags,
            "currency" to currency,
            "merchant_code" to merchantCode,
            "merchant_category" to merchantCategory,
            "merchant_sub_category" to merchantSubCategory,
            "delivery_fee" to deliveryFee,
            "source_screen" to sourceScreen,
            "collection_position" to collectionPosition,
            "branch_id" to branchId,
            "merchant_type" to merchantType,
            "position" to position,
            "source_name" to sourceName,
            "row_position" to rowPosition,
            "column_position" to columnPosition,
            "carousel_position" to carouselPosition,
            "category_position" to categoryPosition,
            "banner_id" to bannerId,
            "collection_id" to collectionId,
            "section_position" to sectionPosition,
            "is_brand_promoted" to promotionType?.toString(),
            "utm_source" to utmSource,
            "utm_medium" to utmMedium,
            "utm_campaign" to utmCampaign,
            "utm_content" to utmContent,
            "utm_term" to utmTerm,
            "search_id" to searchId,
            "campaign_id" to campaignId,
        ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        // Sent through the injected AnalyticsSender, which receives only the non-null entries
        // built above.
        analyticsSender.trackEvent(MerchantPageViewedEvent(params))
    }

    /**
     * Private, so only this sender builds the event; the name and both providers are fixed here.
     */
    private class MerchantPageViewedEvent(params: Map<String, Any>) : AnalyticsEvent(
        name = "merchant_page_viewed",
        params = params,
        providers = listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_FIREBASE),
    )
}
