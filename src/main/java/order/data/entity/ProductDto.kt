/*
 * Serializable shape of one product line within an order, mapping snake_case JSON keys to Kotlin
 * properties.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit class SerialName fixes the serial name regardless of this Kotlin package. Every
 * property is nullable with no default, so under default Json settings each key must appear in the
 * input, though its value may be null.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.ProductDto")
data class ProductDto(
    val id: Int?,
    @SerialName("product_id")
    val productId: Int?,
    @SerialName("order_id")
    val orderId: Int?,
    val price: String?,
    val quantity: Int?,
    @SerialName("product_data")
    val productData: String?,
    @SerialName("created_at")
    val createdAt: String?,
    @SerialName("updated_at")
    val updatedAt: String?,
    val notes: String?,
    val status: Int?,
    val name: String?,
    @SerialName("english_name")
    val englishName: String?,
    val description: String?,
    val additional: List<AdditionalDto>?,
    val images: List<String>?,
    @SerialName("base_price")
    val basePrice: String?,
    @SerialName("product_mongo_id")
    val productMongoId: String?,
    @SerialName("marketplace_main_categories")
    val marketplaceMainCategories: List<String>?,
    @SerialName("marketplace_sub_categories")
    val marketplaceSubCategories: List<String>?
)
