package app.product.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

/**
 * Flash-sale details of an order: when the sale ends (unix time), its brand, the total and
 * delivery fee, the products and the merchant that runs it.
 */
data class FlashSaleOrderDetails(
    val unixTimeStamp: Long,
    val garrinoId: Int,
    val brandId: String,
    val totalPrice: Int,
    val garrinoDeliveryFee: Int,
    val products: List<ProductData>,
    val merchantName: String,
    val merchantArabicName: String,
    val mainCategoryId: String,
    val merchantId: Int,
    val freeDeliveryTime: Int,
)
