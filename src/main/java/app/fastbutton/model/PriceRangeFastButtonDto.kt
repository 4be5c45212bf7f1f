/*
 * Gson model of a price range button: a name, an English name, integer minimum and maximum bounds
 * and dependent ids, each null when its JSON key is absent.
 */
package app.fastbutton.model

import com.google.gson.annotations.SerializedName

data class PriceRangeFastButtonDto(
	@SerializedName("id") val id: Int?,
	@SerializedName("name") val name: String?,
	@SerializedName("english_name") val englishName: String?,
	@SerializedName("price_range_min") val priceRangeMin: Int?,
	@SerializedName("price_range_max") val priceRangeMax: Int?,
	@SerializedName("dependent_ids") val dependentIds: List<Int>?
)
