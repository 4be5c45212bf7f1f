/*
 * Serializable bundle line of an order, carrying names, base and total prices, unit count,
 * merchant and category identifiers, and the nested order items the bundle contains.
 */
package order.information

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nested bundle items reuse OrderItemDto, so that type must also be serializable; the explicit
 * serial name keeps the descriptor name independent of this package.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.information.BundleItemDto")
data class BundleItemDto(
    val name: String?,
    @SerialName("english_name") val englishName: String?,
    val description: String?,
    @SerialName("base_price") val basePrice: Double?,
    @SerialName("total_price") val totalPrice: Double?,
    @SerialName("units_count") val unitsCount: Int?,
    @SerialName("merchant_id") val merchantId: String?,
    @SerialName("merchant_name") val merchantName: String?,
    @SerialName("merchant_english_name") val merchantEnglishName: String?,
    @SerialName("main_category_id") val mainCategoryId: String?,
    @SerialName("bundle_id") val bundleId: String?,
    @SerialName("bundle_items") val bundleItems: List<OrderItemDto>?,
    @SerialName("marketplace_main_categories") val marketplaceMainCategories: List<String>?,
    @SerialName("marketplace_sub_categories") val marketplaceSubCategories: List<String>?
)
