/*
 * Carries one product as listed under a merchant, with its prices, images, add-ons, the owning
 * merchant's id, name, image and status, and marketplace category tags.
 */
package app.merchant.catalog

import app.product.ProductAddition
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantStatus

/**
 * price is the only required price, while priceOld, minPrice, basePrice and discount may be null;
 * additionalRequired and promoted are Int rather than Boolean.
 */
data class MerchantPrimeProduct(
    val id: Int,
    val name: String,
    val englishName: String,
    val description: String?,
    val price: Double,
    val priceOld: Double?,
    val minPrice: Double?,
    val basePrice: Double?,
    val discount: Double?,
    val imageUrl: String?,
    val additionalData: List<ProductAddition>,
    val images: List<String>,
    val menuId: Int,
    val merchantId: Int,
    val merchantName: String,
    val merchantImageUrl: String?,
    val merchantStatus: MerchantStatus?,
    val additionalRequired: Int,
    val promoted: Int,
    val mainCategoryId: String?,
    val stockCount: Int?,
    val productId: String?,
    val productVertical: Int?,
    val marketplaceMainCategories: List<String>,
    val marketplaceSubCategories: List<String>
)
