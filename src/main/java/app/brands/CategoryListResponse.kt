/*
 * Gson maps a category listing response, with subcategories under data and recommended categories
 * with their merchants.
 */
package app.brands

import com.google.gson.annotations.SerializedName

class CategoryListResponse(
    @SerializedName("success")
    private val success: Boolean?,
    @SerializedName("current_id")
    private val currentId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("english_name")
    val englishName: String?,
    @SerializedName("data")
    val data: List<SubcategoryDto>?,
    @SerializedName("recomendation")
    val recommendations: List<CategoryWithProductsDto>?
)
