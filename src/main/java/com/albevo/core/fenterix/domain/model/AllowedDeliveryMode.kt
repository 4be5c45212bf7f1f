/*
 * Maps each delivery mode to an integer id; fromModeId returns null for null or unmatched ids.
 */
package com.albevo.core.fenterix.domain.model

enum class AllowedDeliveryMode(val modeId: Int) {
    HOME_DELIVERY(0),
    TAKEAWAY(1),
    DELIVERY_AND_TAKEAWAY(2),
    NOTHING(3);

    companion object {
        fun fromModeId(modeId: Int?): AllowedDeliveryMode? = entries.firstOrNull { it.modeId == modeId }
    }
}
