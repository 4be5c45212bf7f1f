/*
 * Gson payload holding the usual-zone banner and the restricted zones, read from the
 * "restricted_zones" key.
 */
package app.network.restrictedzone

import com.google.gson.annotations.SerializedName

data class FenteRixData(
        @SerializedName("usual_zone_banner")
        val usualZoneBanner: ZoneBannerResponse,
        @SerializedName("restricted_zones")
        val fenteRix: List<RestrictedZoneResponse>
)
