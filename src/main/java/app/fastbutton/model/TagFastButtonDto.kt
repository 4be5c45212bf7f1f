/*
 * Holds a tag group read by Gson from JSON, with its nested tags and a flag saying whether it has
 * extra items.
 */
package app.fastbutton.model

import com.google.gson.annotations.SerializedName

data class TagFastButtonDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("english_name")
    val englishName: String?,
    @SerializedName("items")
    val items: List<TagDto>?,
    @SerializedName("has_extra_items")
    val hasExtraItems: Boolean?
)
