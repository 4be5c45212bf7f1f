/*
 * Gson model of a search reply: the JSON "data" array becomes categories and "recomendation"
 * becomes recommendations. success, name and englishName stay private.
 */
package app.merchant.model3

import app.catalog.dto.LocalizedMerchants
import com.google.gson.annotations.SerializedName

class ProductSearchResponse (
    @SerializedName("success")
    private val success: Boolean?,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("data")
    val categories: List<CategoryItem>?,
    @SerializedName("english_name")
    private val englishName: String?,
    @SerializedName("recomendation")
    val recommendations: List<LocalizedMerchants>?
)
