/*
 * Gson envelope with a success flag and a nullable list of categories.
 */
package app.merchant.dto

import com.google.gson.annotations.SerializedName

data class CategoryResponseDto(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("data")
    val data: List<CategoryDto>?
)
