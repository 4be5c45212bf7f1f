/*
 * Pairs one merchant's info with its decoded product list and a product count.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * totalProductsCount is decoded separately, so nothing ties it to products.size.
 */
@Serializable
class MerchantPrimeCategoryDataDto(
    @SerialName("merchant_info")
    val merchantInfo: MerchantDto?,
    @SerialName("total_products_count")
    val totalProductsCount: Int?,
    @SerialName("products")
    val products: List<MerchantPrimeProductDto>?
)
