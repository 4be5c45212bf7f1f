package place.remote

import com.calleria.utils.exceptions.MappingException
import places.PlaceDetail

data class PlaceResponse(
    @p6.c_2("result") val result: PlaceInfoRemote?,
    @p6.c_2("status") val status: String?
) {
    /**
     * A missing result throws regardless of the status value.
     */
    fun toPlaceInfo(): PlaceDetail =
        result?.toPlaceInfo() ?: throw MappingException(toString(), "result")
}
