/*
 * Gson data class for a favourites fast filter; its JSON "dependent_ids" array fills dependentIds.
 */
package app.filter.dto

import com.google.gson.annotations.SerializedName

data class FavouritesFastFilterDto(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("dependent_ids")
        val dependentIds: List<Int?>?
)
