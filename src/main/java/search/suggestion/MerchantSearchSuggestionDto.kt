/*
 * A serializable merchant search suggestion with all fields nullable, read from snake_case JSON
 * keys. Unlike the global suggestion, subCategoryId here is an Int.
 */
package search.suggestion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.data.entity.MerchantSearchSuggestionDto")
class MerchantSearchSuggestionDto(
    val title: String?,
    val description: String?,
    val type: Int?,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName("category_id")
    val categoryId: Int?,
    @SerialName("sub_category_id")
    val subCategoryId: Int?,
    @SerialName("category_type")
    val categoryType: Int?
) {
    /**
     * Lists each property by name, since a non-data class lacks a generated toString.
     */
    override fun toString(): String =
        "MerchantSearchSuggestionDto(title=$title, description=$description, type=$type, imageUrl=$imageUrl" +
            ", categoryId=$categoryId, subCategoryId=$subCategoryId, categoryType=$categoryType)"
}
