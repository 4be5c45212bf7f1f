/*
 * Holds a category summary decoded with kotlinx.serialization: its title, category names, a
 * merchant count and a nested list of NFVSubcategoryDto entries.
 */
package nfv.merchant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wherever kotlinx.serialization records a type, such as in polymorphic discriminators, it uses
 * the class-level serial name instead of the Kotlin class name.
 */
@Suppress("unused")
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.entity.NFVSubcategoryShortDto")
data class NFVSubcategoryShortDto(
    val title: String?,
    @SerialName("category_name")
    val categoryName: String?,
    @SerialName("category_english_name")
    val categoryEnglishName: String?,
    @SerialName("merchant_count")
    val merchantCount: Int?,
    @SerialName("sub_categories")
    val subcategories: List<NFVSubcategoryDto>?
)
