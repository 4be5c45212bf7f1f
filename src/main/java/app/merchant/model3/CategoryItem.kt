/*
 * Gson model of a category entry with an id, local and English names and a numeric navigation
 * type.
 */
package app.merchant.model3

import com.google.gson.annotations.SerializedName

class CategoryItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("english_name")
    val englishName: String?,
    @SerializedName("navigation_type")
    val navigationType: Int?,
)
