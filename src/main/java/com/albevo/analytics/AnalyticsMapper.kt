/*
 * Helpers that turn flags and the current time into analytics values. getDayOfWeek formats today,
 * in the default time zone, as the lowercase English weekday, e.g. "monday", whatever the device
 * locale. The type helpers test flags in order, so the first true flag wins.
 */
package com.albevo.analytics

import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.DeliveryType
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.MerchantType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal object AnalyticsMapper {

    private val dayFormat = SimpleDateFormat("EEEE", Locale.ENGLISH)

    fun getDayOfWeek(): String {
        val calendar = Calendar.getInstance()
        return dayFormat.format(calendar.time).lowercase()
    }

    fun getDeliveryType(isTakeaway: Boolean, isAlbevo: Boolean): DeliveryType? {
        return when {
            // Takeaway wins when both flags are true; both false gives MERCHANT.
            isTakeaway -> DeliveryType.TAKEAWAY
            isAlbevo -> DeliveryType.ALBEVO
            else -> DeliveryType.MERCHANT
        }
    }

    fun getMerchantType(isQCommerce: Boolean, isFood: Boolean): MerchantType? {
        return when {
            // With isQCommerce and isFood both true, the result is QCOMMERCE; both false gives
            // NON_FOOD.
            isQCommerce -> MerchantType.QCOMMERCE
            isFood -> MerchantType.FOOD
            else -> MerchantType.NON_FOOD
        }
    }
}
