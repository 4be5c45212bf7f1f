/*
 * Gson maps one subcategory from CategoryListResponse.data, with its id, display name, English
 * name and image URL.
 */
package app.brands

import com.google.gson.annotations.SerializedName

class SubcategoryDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("english_name")
    val englishName: String?
)
