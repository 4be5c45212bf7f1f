/*
 * Unwraps the result field into PlaceDetail, throwing MappingException when it is absent; status
 * is ignored by the mapping.
 */
package place.remote

import com.google.gson.annotations.SerializedName
import com.calleria.utils.exceptions.MappingException
import places.PlaceDetail

data class PlaceResponse(
    @SerializedName("result") val result: PlaceInfoRemote?,
    @SerializedName("status") val status: String?
) {
    fun toPlaceInfo(): PlaceDetail =
        result?.toPlaceInfo() ?: throw MappingException(toString(), "result")
}
