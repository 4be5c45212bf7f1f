package place.remote

import places.PlacesData

data class PlacesResponse(
    @p6.c_2("predictions") val predictions: List<PlaceRemote>?,
    @p6.c_2("status") val status: String?
) {
    /**
     * A missing predictions list stays null rather than becoming empty; status is passed through.
     */
    fun toPlaces(): PlacesData {
        val data = predictions?.map { it.toPlace() }

        return PlacesData(data, status)
    }
}
