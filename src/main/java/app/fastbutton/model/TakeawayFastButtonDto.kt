/*
 * Holds a takeaway button read by Gson from JSON, with a list of dependent integer ids.
 */
package app.fastbutton.model

import com.google.gson.annotations.SerializedName

data class TakeawayFastButtonDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("dependent_ids")
    val dependentIds: List<Int>?
)
