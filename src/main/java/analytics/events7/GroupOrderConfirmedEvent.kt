/*
 * Builds the group order confirmed analytics event from merchant details, an Int delivery fee, the
 * member count and the group cart id.
 */
package analytics.events7

import com.albevo.analytics.AnalyticsEvent

/**
 * groupOrderCartId is sent under the shorter key group_cart_id.
 */
class GroupOrderConfirmedEvent(
    merchantId: Int,
    merchantName: String,
    brandId: String,
    deliveryFee: Int,
    groupMemberCount: Int,
    groupOrderCartId: String
) : AnalyticsEvent(
    name = "group_order_confirmed",
    params = mapOf(
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId,
        "delivery_fee" to deliveryFee,
        "group_member_count" to groupMemberCount,
        "group_cart_id" to groupOrderCartId
    )
)
