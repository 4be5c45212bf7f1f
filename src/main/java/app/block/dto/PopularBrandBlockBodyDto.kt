/*
 * Wraps a single optional popular brand read from the JSON key "brand".
 */
package app.block.dto

import app.catalog.dto.PopularBrandDto
import com.google.gson.annotations.SerializedName

data class PopularBrandBlockBodyDto(
    @SerializedName("brand") val brand: PopularBrandDto?,
)
