/*
 * Serializable product eligible for review, linked to an order. Every field is nullable, and
 * @SerialName maps snake_case JSON keys such as product_id to camelCase properties; orderId is an
 * Int while productId is a String.
 */
package app.order.dto2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.data.entity.ReviewableProductDto")
data class ReviewableProductDto(
    val id: Long?,
    @SerialName("product_id")
    val productId: String?,
    @SerialName("order_id")
    val orderId: Int?,
    @SerialName("product_name")
    val productName: String?,
    @SerialName("product_image_url")
    val productImageUrl: String?,
    @SerialName("product_english_name")
    val productEnglishName: String?,
    @SerialName("business_unit_name")
    val businessUnitName: String?,
    @SerialName("market_place_category_id")
    val marketplaceCategoryId: String?,
    @SerialName("market_place_sub_category_id")
    val marketplaceSubcategoryId: String?,
)
