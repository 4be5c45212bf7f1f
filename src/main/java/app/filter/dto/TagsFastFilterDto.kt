/*
 * Gson data class whose JSON "tag_ids" array holds whole TagDto objects, not bare ids, and fills
 * tags.
 */
package app.filter.dto

import com.google.gson.annotations.SerializedName

data class TagsFastFilterDto(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("dependent_ids")
        val dependentIds: List<Int?>?,
        @SerializedName("tag_ids")
        val tags: List<TagDto?>?
)
