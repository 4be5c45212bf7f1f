/*
 * Holds one subcategory decoded with kotlinx.serialization, with snake_case JSON keys mapped onto
 * camelCase properties.
 */
package nfv.merchant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties are nullable but have no defaults, so under default Json settings each key must
 * appear, though its value may be null.
 */
@Suppress("unused")
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.entity.NFVSubcategoryDto")
data class NFVSubcategoryDto(
    val id: Int?,
    val name: String?,
    @SerialName("english_name")
    val englishName: String?,
    val description: String?,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName("ncr_enabled")
    val ncrEnabled: Boolean?
)
