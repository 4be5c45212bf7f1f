/*
 * Gson-mapped search record whose JSON keys match the property names name and id.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

data class SearchTrack(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Int,
)
