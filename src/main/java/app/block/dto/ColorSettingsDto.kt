/*
 * Gson-mapped pair of color tokens, one for "title" and one for "background", both declared
 * non-null.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class ColorSettingsDto(
    @SerializedName("title")
    val title: ColorTokenDto,
    @SerializedName("background")
    val background: ColorTokenDto
)
