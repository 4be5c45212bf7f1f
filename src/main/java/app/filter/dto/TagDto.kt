/*
 * Gson data class for one tag; "tag_id" fills tagId, and any field left out of the JSON stays
 * null.
 */
package app.filter.dto

import com.google.gson.annotations.SerializedName

data class TagDto(
        @SerializedName("tag_id")
        val tagId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("english_name")
        val englishName: String?
)
