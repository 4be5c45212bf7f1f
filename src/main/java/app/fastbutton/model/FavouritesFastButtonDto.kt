/*
 * Gson model of the favourites button: its id and dependent ids, each nullable.
 */
package app.fastbutton.model

import com.google.gson.annotations.SerializedName

data class FavouritesFastButtonDto(
	@SerializedName("id") val id: Int?,
	@SerializedName("dependent_ids") val dependentIds: List<Int>?
)
