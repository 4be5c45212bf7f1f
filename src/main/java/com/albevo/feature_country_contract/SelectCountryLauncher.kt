/*
 * Carries the picker's mode and an optional country, which defaults to null.
 */
package com.albevo.feature_country_contract

import java.io.Serializable

class SelectCountryLauncher(
    val type: Type,
    val item: CountryItem? = null,
) : Serializable {
    enum class Type {
        WHITELIST, REQUEST
    }
}
