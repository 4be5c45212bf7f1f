/*
 * Holds a short merchant record decoded from and encoded to JSON through kotlinx.serialization,
 * with snake_case keys mapped by @SerialName and unannotated fields keeping their Kotlin names.
 * Promotions are nested as MerchantPromotionDto items.
 */
package merchant.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import merchant.data.entity.MerchantPromotionDto

/**
 * No property has a default value, so under default Json settings every key must appear in the
 * input. Only businessUnitId and isFoodMerchant are non-nullable, so a JSON null for either fails
 * decoding.
 */
@Serializable
data class MerchantShortDto(
    val id: Int?,
    val name: String?,
    @SerialName("english_name")
    val englishName: String?,
    @SerialName("has_inventory")
    val hasInventory: Int?,
    @SerialName("business_unit_id")
    val businessUnitId: String,
    @SerialName("product_view")
    val productView: String?,
    @SerialName("time_value")
    val timeValue: String?,
    @SerialName("time_unit")
    val timeUnit: String?,
    @SerialName("branch_id")
    val branchId: String?,
    @SerialName("status_merchant")
    val statusMerchant: String?,
    @SerialName("info_merchant")
    val infoMerchant: InfoMerchant?,
    @SerialName("is_food_merchant")
    val isFoodMerchant: Boolean,
    @SerialName("is_special_request_supported")
    val isSpecialRequestSupported: Boolean?,
    val promotions: List<MerchantPromotionDto>?,
    @SerialName("use_bigger_cards")
    val useBiggerCards: Boolean?,
    @SerialName("is_busy_by_crunch_mode")
    val isBusyByCrunchMode: Boolean?,
    @SerialName("is_product_replacement_supported")
    val isProductReplacementSupported: Boolean?
)
