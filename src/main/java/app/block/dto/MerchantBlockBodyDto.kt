/*
 * Gson-mapped merchant block body: a nullable "items" list of SimpleProductItemDto.
 */
package app.block.dto

import app.marketplace.dto.SimpleProductItemDto
import com.google.gson.annotations.SerializedName

data class MerchantBlockBodyDto(
    @SerializedName("items")
    val items: List<SimpleProductItemDto>?
)
