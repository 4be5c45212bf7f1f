package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How an order reaches the customer. [type] is the name sent in requests and links, [value] the
 * number the API uses (self_pickup 0 / 1 and delivery_type). Entries are stored by ordinal, so new
 * ones go at the end.
 */
@Parcelize
enum class DeliveryType(val type: String, val value: Int) : Parcelable {
    DELIVERY("delivery", 0),
    TAKEAWAY("takeaway", 1),
    SCHEDULED("scheduled", 2),
    DRIVE_THRU("taldetec", 3);

    companion object {
        /**
         * Reads the API number ("0", "1", ...) or, failing that, the type name; anything else is
         * a plain delivery.
         */
        fun fromValue(value: String?): DeliveryType =
            entries.firstOrNull { it.value.toString() == value }
                ?: entries.firstOrNull { it.type == value }
                ?: DELIVERY

        fun fromValue(value: Int?): DeliveryType =
            entries.firstOrNull { it.value == value } ?: DELIVERY

        /**
         * Reads the type name; an unknown or missing name is a plain delivery.
         */
        fun fromString(type: String?): DeliveryType =
            entries.firstOrNull { it.type.equals(type, ignoreCase = true) } ?: fromValue(type)
    }
}
