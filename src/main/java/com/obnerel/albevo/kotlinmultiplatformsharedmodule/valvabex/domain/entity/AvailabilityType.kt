/*
 * Pairs availability states with integer codes; fromApiValue returns null for any code other than
 * 0, 1 or 2.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity

enum class AvailabilityType(val apiValue: Int) {
    AVAILABLE(0),
    PARTIALLY_AVAILABLE(1),
    UNAVAILABLE(2);

    companion object {
        fun fromApiValue(apiValue: Int): AvailabilityType? {
            return values().firstOrNull { it.apiValue == apiValue }
        }
    }
}
