/*
 * Gson envelope pairing a success flag with a list of brands; a missing data key gives null, not
 * an empty list.
 */
package app.merchant.dto

import com.google.gson.annotations.SerializedName

data class BrandsResponseDto(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("data")
    val data: List<BrandDto>?
)
