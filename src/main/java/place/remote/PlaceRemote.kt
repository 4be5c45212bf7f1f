/*
 * Maps one prediction to PlaceData, passing nulls through rather than throwing.
 */
package place.remote

import com.google.gson.annotations.SerializedName
import places.PlaceData

data class PlaceRemote(
    @SerializedName("description") val description: String?,
    @SerializedName("structured_formatting") val structuredFormatting: StructuredFormattingRemote?,
    @SerializedName("place_id") val placeId: String?
) {
    /**
     * A null structuredFormatting stays null instead of becoming an empty object.
     */
    fun toPlace(): PlaceData =
        PlaceData(
            description,
            structuredFormatting?.toStructuredFormatting(),
            placeId
        )
}
