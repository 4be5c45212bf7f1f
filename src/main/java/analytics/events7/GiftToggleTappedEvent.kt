/*
 * Builds the gift toggle tapped analytics event, adding the is_edit, first_use and
 * gift_details_opened Boolean flags to the merchant details unchanged.
 */
package analytics.events7

import com.albevo.analytics.AnalyticsEvent

class GiftToggleTappedEvent(
    merchantId: Int,
    merchantName: String,
    brandId: String,
    isEdit: Boolean,
    firstUse: Boolean,
    giftDetailsOpened: Boolean
) : AnalyticsEvent(
    name = "gift_toggle_tapped",
    params = mapOf(
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId,
        "is_edit" to isEdit,
        "first_use" to firstUse,
        "gift_details_opened" to giftDetailsOpened
    )
)
