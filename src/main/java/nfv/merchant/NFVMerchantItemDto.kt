/*
 * Holds one merchant entry decoded by kotlinx.serialization, mapping snake_case JSON keys through
 * @SerialName onto camelCase properties, while tag, promotions and name keep their property names
 * as keys.
 */
package nfv.merchant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import merchant.data.entity.MerchantPromotionDto

/**
 * Every property is nullable and has no default, so a key may carry null but must still be present
 * in the input unless the Json configuration allows missing nullable fields.
 */
@Serializable
data class NFVMerchantItemDto(
    @SerialName("merchant_id")
    val merchantId: Int?,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName("estimated_delivery_time_value")
    val timeValue: String?,
    @SerialName("estimated_delivery_time_unit")
    val timeUnit: String?,
    val tag: List<String>?,
    val promotions: List<MerchantPromotionDto>?,
    val name: String?,
    @SerialName("product_view")
    val productView: String?,
    @SerialName("english_name")
    val englishName: String?,
    @SerialName("business_unit_main_category_id")
    val businessUnitMainCategoryId: String?,
    @SerialName("business_unit_id")
    val businessUnitId: String?,
    @SerialName("branch_id")
    val branchId: String?,
    @SerialName("fast_delivery")
    val fastDelivery: Boolean?,
    @SerialName("is_always_available")
    val isAlwaysAvailable: Boolean?,
    @SerialName("is_favorite_merchant")
    val isFavoriteMerchant: Boolean?,
    @SerialName("status_merchant")
    val statusMerchant: String?,
)
