/*
 * Gson model of a sorting button with a nested list of SortingDirectionRuleDto entries; every
 * field, the list included, is null when its JSON key is absent.
 */
package app.fastbutton.model

import com.google.gson.annotations.SerializedName

data class SortingFastButtonDto(
	@SerializedName("id") val id: Int?,
	@SerializedName("name") val name: String?,
	@SerializedName("english_name") val englishName: String?,
	@SerializedName("sorting_direction_rules") val sortingDirectionRules: List<SortingDirectionRuleDto>?,
	@SerializedName("icon_url") val iconUrl: String?
)
