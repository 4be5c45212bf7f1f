package mapevents

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.calleria.core.merchant.entity.Merchant

/**
 * A merchant's marker was tapped on the merchants map.
 */
class MapMerchantClickedEvent(merchant: Merchant) : AnalyticsEvent(
    "map_merchant_clicked",
    mapOf("merchant_id" to merchant.id, "merchant_name" to merchant.englishName),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE)
)
