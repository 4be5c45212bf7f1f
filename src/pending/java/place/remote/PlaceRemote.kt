package place.remote

import places.PlaceData

data class PlaceRemote(
    @p6.c_2("description") val description: String?,
    @p6.c_2("structured_formatting") val structuredFormatting: StructuredFormattingRemote?,
    @p6.c_2("place_id") val placeId: String?
) {
    /**
     * Unlike the detail mappers this never throws; missing fields stay null in PlaceData.
     */
    fun toPlace(): PlaceData =
        PlaceData(
            description,
            structuredFormatting?.toStructuredFormatting(),
            placeId
        )
}
