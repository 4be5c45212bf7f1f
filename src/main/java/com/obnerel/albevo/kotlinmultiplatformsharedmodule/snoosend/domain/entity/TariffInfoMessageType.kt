/*
 * Pairs the two tariff alert kinds with integer codes and looks a kind up by code.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.entity

enum class TariffInfoMessageType(val typeNumber: Int){
    MAX_DISTANCE_ALERT(0),
    OUT_OF_ZONE_ALERT(1);

    companion object {
        /**
         * Any code other than 0 or 1 returns null.
         */
        fun findByTypeNumber(type: Int): TariffInfoMessageType? {
            for (t in values()) {
                if (t.typeNumber == type) {
                    return t
                }
            }
            return null
        }

    }
}
