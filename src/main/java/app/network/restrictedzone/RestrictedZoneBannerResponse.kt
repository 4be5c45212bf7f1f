/*
 * Gson envelope for one zone banner, with no error field and a non-nullable data property.
 */
package app.network.restrictedzone

import com.google.gson.annotations.SerializedName

data class RestrictedZoneBannerResponse(
        @SerializedName("status")
        val status: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("data")
        val data: ZoneBannerResponse
)
