/*
 * Carries one nullable integer orientation value that Gson reads from JSON.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

class OrientationDto(
    @SerializedName("orientation") val orientation: Int?
)
