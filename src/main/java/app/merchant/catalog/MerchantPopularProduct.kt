/*
 * Carries merchant display data such as images, names and delivery time; only merchantId and
 * productView are non-null, so readers must handle missing values.
 */
package app.merchant.catalog

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType

data class MerchantPopularProduct(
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
