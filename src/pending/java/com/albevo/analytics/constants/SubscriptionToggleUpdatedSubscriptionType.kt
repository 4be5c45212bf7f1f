package com.albevo.analytics.constants

import com.calleria.utils.lowerDefault

enum class SubscriptionToggleUpdatedSubscriptionType {
    SMS,
    EMAIL,
    WHATSAPP,
    ORDER_STATUS_NOTIFS,
    PROMO_NOTIFS,
    FAVORITED_MERCHANTS_NOTIFS;

    /**
     * FAVORITED_MERCHANTS_NOTIFS is sent as "favorited merchants notifs"; the sent value follows
     * the constant name.
     */
    override fun toString(): String = super.toString().lowerDefault().replace("_", " ")
}
