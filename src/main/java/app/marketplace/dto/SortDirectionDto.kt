/*
 * Gson model of a sort choice: a sort id paired with a direction id.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

class SortDirectionDto(
    @SerializedName("sort_id") val sortId: Int,
    @SerializedName("direction_id") val directionId: Int
)
