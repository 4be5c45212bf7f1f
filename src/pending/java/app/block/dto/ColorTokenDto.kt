package app.block.dto

import serialization.SerializedName

/**
 * Names a color by token id rather than by a literal color value.
 */
data class ColorTokenDto(
    @SerializedName("id")
    val id: String
)
