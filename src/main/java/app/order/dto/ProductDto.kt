package app.order.dto

import com.google.gson.annotations.SerializedName

/**
 * A product line of an order; prices arrive as strings.
 */
class ProductDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("product_id")
    val productId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("english_name")
    val englishName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("base_price")
    val basePrice: String?,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("images")
    val images: List<String>?,
    @SerializedName("additional")
    val additional: List<AdditionalDto>?,
    @SerializedName("product_mongo_id")
    val productMongoId: String?,
    @SerializedName("marketplace_main_categories")
    val marketplaceMainCategories: List<String>?,
    @SerializedName("marketplace_sub_categories")
    val marketplaceSubCategories: List<String>?
)
