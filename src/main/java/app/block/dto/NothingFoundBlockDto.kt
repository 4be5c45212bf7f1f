/*
 * Gson-mapped "nothing found" block whose only field is an optional header.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class NothingFoundBlockDto(
    @SerializedName("header") val header: NothingFoundBlockHeaderDto?,
)
