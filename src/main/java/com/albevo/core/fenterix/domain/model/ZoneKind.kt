/*
 * Maps each zone kind to an integer id; fromZoneId returns null otherwise.
 */
package com.albevo.core.fenterix.domain.model

enum class ZoneKind(val zoneId: Int) {
    RED(0),
    YELLOW(1),
    DEFAULT(2);

    companion object {
        fun fromZoneId(zoneId: Int?): ZoneKind? = entries.firstOrNull { it.zoneId == zoneId }
    }
}
