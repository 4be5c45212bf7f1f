/*
 * A serializable global search suggestion whose fields are all nullable. SerialName maps
 * snake_case JSON keys to these properties. The class-level SerialName sets its serial name, which
 * identifies it when serialized polymorphically.
 */
package search.suggestion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.data.entity.GlobalSearchSuggestionDto")
class GlobalSearchSuggestionDto(
    val title: String?,
    val description: String?,
    val type: Int?,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName("merchant_id")
    val merchantId: Int?,
    @SerialName("product_view")
    val productView: String?,
    @SerialName("category_id")
    val categoryId: Int?,
    @SerialName("sub_category_id")
    val subCategoryId: String?,
    @SerialName("market_place_brand_id")
    val marketPlaceBrandId: String?
) {
    /**
     * Spells out every property because a plain class would otherwise print only its class name
     * and hash.
     */
    override fun toString(): String =
        "GlobalSearchSuggestionDto(title=$title, description=$description, type=$type, imageUrl=$imageUrl" +
            ", merchantId=$merchantId, productView=$productView, categoryId=$categoryId, subCategoryId=$subCategoryId" +
            ", marketPlaceBrandId=$marketPlaceBrandId)"
}
