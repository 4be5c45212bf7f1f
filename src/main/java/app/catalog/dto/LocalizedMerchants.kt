/*
 * Gson reads the data key into merchants, while name and lang stay private to the class.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

class LocalizedMerchants(
    @SerializedName("name") private val name: String?,
    @SerializedName("lang") private val lang: String?,
    @SerializedName("data") val merchants: List<MerchantDto>?
)
