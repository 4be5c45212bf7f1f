/*
 * Gson model of a promo button: id, name, English name, dependent ids and an icon URL, each null
 * when absent from the JSON.
 */
package app.fastbutton.model

import com.google.gson.annotations.SerializedName

data class PromoFastButtonDto(
	@SerializedName("id") val id: Int?,
	@SerializedName("name") val name: String?,
	@SerializedName("english_name") val englishName: String?,
	@SerializedName("dependent_ids") val dependentIds: List<Int>?,
	@SerializedName("icon_url") val iconUrl: String?
)
