/*
 * Holds one merchant's summary fields; every field except merchantId and productView may be null,
 * so readers must handle absent values.
 */
package app.fee

import com.calleria.core.merchant.entity.ProductViewType

data class PopularBrand(
    val merchantId: Int,
    val imageUrl: String?,
    val imageUrlHeader: String?,
    val estimatedDeliveryTimeValue: String?,
    val estimatedDeliveryTimeUnit: String?,
    val name: String?,
    val productView: ProductViewType,
    val englishName: String?,
    val mainCategoryId: String?,
    val urlFriendlyName: String?,
    val branchId: String?
)
