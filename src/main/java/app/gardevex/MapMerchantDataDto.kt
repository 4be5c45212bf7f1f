/*
 * Carries one merchant's map data decoded from snake_case JSON keys: merchant info, its products,
 * and a total product count sent apart from the list.
 */
package app.gardevex

import app.product.entity.ProductDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import merchant.data.entity.MerchantDto

@Serializable
@SerialName("com.example.shop.kotlinmultiplatformsharedmodule.evviNo.data.entity.MapMerchantDataDto")
class MapMerchantDataDto(
    @SerialName("merchant_info") val merchantInfo: MerchantDto?,
    @SerialName("products") val products: List<ProductDataDto>?,
    @SerialName("total_products_count") val totalProductsCount: Int?,
)
