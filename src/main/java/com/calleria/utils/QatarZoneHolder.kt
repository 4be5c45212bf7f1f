/*
 * Shares one Asia/Qatar ZoneId, built once when the object first loads.
 */
package com.calleria.utils

import java.time.ZoneId

object QatarZoneHolder {
    fun getZoneId(): ZoneId {
        return zoneId
    }

    private val zoneId: ZoneId = ZoneId.of("Asia/Qatar")
}
