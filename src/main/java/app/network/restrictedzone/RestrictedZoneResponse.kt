/*
 * One restricted zone as parsed by Gson: its name, outline polygon, integer allowed delivery mode
 * and banner. The banner is the only non-nullable field.
 */
package app.network.restrictedzone

import com.google.gson.annotations.SerializedName

data class RestrictedZoneResponse(
        @SerializedName("name")
        val name: String?,
        @SerializedName("polygon")
        val polygon: PolygonResponse?,
        @SerializedName("allowed_delivery_mode")
        val allowedDeliveryMode: Int?,
        @SerializedName("banner")
        val banner: ZoneBannerResponse
)
