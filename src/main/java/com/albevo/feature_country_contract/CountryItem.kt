/*
 * Describes one selectable country. It and its flag variants are Serializable, so instances can be
 * written with Java serialization.
 */
package com.albevo.feature_country_contract

import java.io.Serializable

data class CountryItem(
    val id: String,
    val name: String,
    val nameEn: String,
    val code: String,
    val phoneRegex: String,
    val flagUrl: FlagImage,
    val reCaptcha: Boolean
) : Serializable {
    /**
     * A flag is either a resource id or a URL string.
     */
    sealed interface FlagImage : Serializable {
        data class Res(val res: Int) : FlagImage
        data class Url(val url: String) : FlagImage
    }
}
