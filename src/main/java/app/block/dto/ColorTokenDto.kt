/*
 * Gson-mapped color token that carries only its string "id".
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class ColorTokenDto(
    @SerializedName("id")
    val id: String
)
