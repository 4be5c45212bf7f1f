/*
 * Gson maps a merchant list response with category filters and two catalog merchant lists, the top
 * entries and the rest.
 */
package app.brands

import app.catalog.dto.MerchantDto as CatalogMerchantDto
import com.google.gson.annotations.SerializedName

class MerchantListResponse(
    @SerializedName("success")
    private val success: Boolean?,
    @SerializedName("merchant_filter")
    val merchantFilter: List<CategoryDto>?,
    @SerializedName("merchant_data_top")
    val merchantDataTop: List<CatalogMerchantDto>?,
    @SerializedName("merchant_data")
    val merchantData: List<CatalogMerchantDto>?,
    @SerializedName("merchant_found")
    val merchantFound: Int?
)
