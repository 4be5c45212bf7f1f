/*
 * Models one order line item for JSON encoding and decoding with kotlinx.serialization, carrying
 * product, price, merchant and category data plus nested additional options. Every property is
 * nullable and has no default, so under default Json settings each key must be present, though its
 * value may be null.
 */
package order.information

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import merchant.data.entity.AdditionalDto

@Serializable
data class OrderItemDto(
    @SerialName("id")
    val id: Int?,
    @SerialName("image_uri")
    val image: String?,
    val name: String?,
    @SerialName("english_name")
    val englishName: String?,
    val description: String?,
    @SerialName("base_price")
    val basePrice: Double?,
    @SerialName("total_price")
    val totalPrice: Double?,
    @SerialName("units_count")
    val unitsCount: Int?,
    @SerialName("merchant_id")
    val merchantId: String?,
    @SerialName("merchant_name")
    val merchantName: String?,
    @SerialName("merchant_english_name")
    val merchantEnglishName: String?,
    @SerialName("main_category_id")
    val mainCategoryId: String?,
    @SerialName("additional_options")
    val additionalData: List<AdditionalDto>?,
    @SerialName("product_id")
    val productMongoId: String?,
    @SerialName("marketplace_main_categories")
    val marketplaceMainCategories: List<String>?,
    @SerialName("marketplace_sub_categories")
    val marketplaceSubCategories: List<String>?,
    @SerialName("is_free_bundle_item")
    val isFreeBundleItem: Boolean?,
) {



    /**
     * The empty companion object lets OrderItemDto.Companion be targeted by extension functions.
     */
    companion object


}
