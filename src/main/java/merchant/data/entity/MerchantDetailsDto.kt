/*
 * Decoded merchant details response: merchant info plus menu, product and promotion lists that
 * share one item type.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * success and message stay private, so callers can read only the merchant and the three lists.
 */
@Serializable
class MerchantDetailsDto(
    private val success: Boolean?,
    private val message: String?,
    @SerialName("merchant")
    val merchant: MerchantDto?,
    @SerialName("menu_data")
    val menuData: List<MerchantProductsDto>?,
    @SerialName("product_data")
    val productData: List<MerchantProductsDto>?,
    @SerialName("promotion_data")
    val promotionData: List<MerchantProductsDto>?,
)
