package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity

/**
 * A message shown on an order beside its status (e.g. a delay), in the user's language ([text])
 * and in English for analytics ([textAnalytics]); [iconType] is null for an icon the app does not
 * know.
 */
data class AdditionalCommunication(
    val iconType: IconType?,
    val text: String,
    val textAnalytics: String
) {
    enum class IconType {
        CLOCK,
        HIGH_DEMAND
    }
}
