/*
 * Gson maps one category together with its merchants, where each item of data is the catalog
 * MerchantDto imported under the alias CatalogMerchantDto.
 */
package app.brands

import app.catalog.dto.MerchantDto as CatalogMerchantDto
import com.google.gson.annotations.SerializedName

class CategoryWithProductsDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("english_name")
    private val englishName: String?,
    @SerializedName("lang")
    private val lang: String?,
    @SerializedName("data")
    val data: List<CatalogMerchantDto>?
)
