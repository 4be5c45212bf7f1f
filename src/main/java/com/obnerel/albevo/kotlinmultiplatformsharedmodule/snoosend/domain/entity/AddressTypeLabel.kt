/*
 * Pairs each address label with an integer code and looks labels up by code.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.entity

enum class AddressTypeLabel(val typeNumber: Int){
    HOME(0),
    OFFICE(1),
    CUSTOM(2),
    LAST(3),
    CHARITY(4);
    companion object {
        /**
         * Scans values() in order; unmatched codes such as 5 yield null.
         */
        fun findByTypeNumber(type: Int): AddressTypeLabel? {
            for (t in values()) {
                if (t.typeNumber == type) {
                    return t
                }
            }
            return null
        }

    }
}
