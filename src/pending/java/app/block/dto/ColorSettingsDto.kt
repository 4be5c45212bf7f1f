package app.block.dto

import serialization.SerializedName

/**
 * Both color tokens are non-null here, unlike most fields in these blocks.
 */
data class ColorSettingsDto(
    @SerializedName("title")
    val title: ColorTokenDto,
    @SerializedName("background")
    val background: ColorTokenDto
)
