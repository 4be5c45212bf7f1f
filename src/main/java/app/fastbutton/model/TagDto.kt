/*
 * Holds one tag as read by Gson from JSON, with every field nullable.
 */
package app.fastbutton.model

import com.google.gson.annotations.SerializedName

data class TagDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("english_name")
    val englishName: String?
)
