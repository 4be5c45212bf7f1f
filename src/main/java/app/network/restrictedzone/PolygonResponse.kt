/*
 * Gson zone outline: a type string and coordinates nested three lists deep.
 */
package app.network.restrictedzone

import com.google.gson.annotations.SerializedName

data class PolygonResponse(
        @SerializedName("coordinates")
        val coordinates: List<List<List<Double>>>?,
        @SerializedName("type")
        val type: String?
)
