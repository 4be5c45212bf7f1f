package geofencing.remote

import com.google.gson.annotations.SerializedName

/**
 * Body of /api/v5/zones: the delivery zones, each with a GeoJSON polygon.
 */
data class ZonesResponse(
    @SerializedName("data") val data: List<ZoneRemote>?,
)

data class ZoneRemote(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("polygon") val polygon: PolygonRemote?,
)

/**
 * GeoJSON polygon: rings of [longitude, latitude] pairs, the first ring the outer boundary.
 */
data class PolygonRemote(
    @SerializedName("type") val type: String?,
    @SerializedName("coordinates") val coordinates: List<List<List<Double>>>?,
)
