/*
 * Gson maps a popular brands response, where only data is public and status, message and error
 * stay private.
 */
package app.brands

import app.catalog.dto.PopularBrandDto
import com.google.gson.annotations.SerializedName

class MerchantPopularResponse(
    @SerializedName("status")
    private val status: String?,
    @SerializedName("message")
    private val message: String?,
    @SerializedName("error")
    private val error: PopularBrandsError?,
    @SerializedName("data")
    val data: List<PopularBrandDto>?
)
