/*
 * Gson model of one sorting rule: an integer rule code plus its name and English name.
 */
package app.fastbutton.model

import com.google.gson.annotations.SerializedName

data class SortingDirectionRuleDto(
	@SerializedName("sorting_direction_rule") val sortingDirectionRule: Int?,
	@SerializedName("name") val name: String?,
	@SerializedName("english_name") val englishName: String?
)
