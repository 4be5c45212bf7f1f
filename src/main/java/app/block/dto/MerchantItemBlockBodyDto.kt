/*
 * Gson-mapped list entry that reads the "branch" key into a nullable PopularBrandDto.
 */
package app.block.dto

import app.catalog.dto.PopularBrandDto
import com.google.gson.annotations.SerializedName

data class MerchantItemBlockBodyDto(
    @SerializedName("branch")
    val branch: PopularBrandDto?
)
