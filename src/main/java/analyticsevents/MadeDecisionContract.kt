package analyticsevents

import com.albevo.analytics.AnalyticsEvent

/** Sent when the group-order owner places the group order: the merchant, delivery fee and how many friends ordered. */
class MadeDecisionContract(
    merchantId: Int,
    merchantName: String,
    merchantBrandId: String,
    deliveryFees: Int,
    orderPlacedByFriendsCount: Int,
    groupOrderId: String
) : AnalyticsEvent(
    "group_order_placed",
    mapOf(
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to merchantBrandId,
        "delivery_fees" to deliveryFees,
        "order_placed_by_friends_count" to orderPlacedByFriendsCount,
        "group_order_id" to groupOrderId
    )
)
