/*
 * Gson model holding an id, a name and dependent ids, each null when its JSON key is missing.
 */
package app.fastbutton.model

import com.google.gson.annotations.SerializedName

data class LessThan60minFastButtonDto(
	@SerializedName("id") val id: Int?,
	@SerializedName("name") val name: String?,
	@SerializedName("dependent_ids") val dependentIds: List<Int>?
)
