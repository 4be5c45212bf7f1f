/*
 * Maps integer banner type codes from the API to enum values.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.mainPageNFV.domain.entity

enum class BannerDataType(val apiValue: Int) {
    Default(0),
    Braze(1);

    companion object {
        /**
         * Unknown codes, such as 5, fall back to Default instead of throwing.
         */
        fun fromApiValue(apiValue: Int) = entries.firstOrNull { it.apiValue == apiValue } ?: Default
    }
}
