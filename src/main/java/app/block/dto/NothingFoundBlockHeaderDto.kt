/*
 * Gson-mapped header of a "nothing found" block; both texts may be null.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class NothingFoundBlockHeaderDto(
    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val subTitle: String?,
)
