/*
 * Converts each prediction to PlaceData and pairs the list with status.
 */
package place.remote

import com.google.gson.annotations.SerializedName
import places.PlacesData

data class PlacesResponse(
    @SerializedName("predictions") val predictions: List<PlaceRemote>?,
    @SerializedName("status") val status: String?
) {
    fun toPlaces(): PlacesData {
        // A missing list stays null rather than becoming empty.
        val data = predictions?.map { it.toPlace() }

        return PlacesData(data, status)
    }
}
