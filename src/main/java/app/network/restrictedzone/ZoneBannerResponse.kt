/*
 * Banner text for a zone, parsed by Gson: title, description and an integer zone kind, all
 * nullable.
 */
package app.network.restrictedzone

import com.google.gson.annotations.SerializedName

data class ZoneBannerResponse(
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("zone_kind")
        val zoneKind: Int?
)
