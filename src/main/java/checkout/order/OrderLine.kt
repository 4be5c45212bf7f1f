/*
 * Describes one product line of an order, with prices, unit count, extra data and marketplace
 * categories.
 */
package checkout.order

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData

/**
 * isFreeBundleItem defaults to null rather than false when omitted.
 */
data class OrderLine(
    val id: Int,
    val productId: String,
    val productImageUrl: String?,
    val productName: String,
    val productEnglishName: String,
    val isActive: Boolean,
    val basePrice: Double?,
    val totalPrice: Double,
    val unitsCount: Int,
    val additionalData: List<AdditionalData>,
    val marketplaceMainCategories: List<String>,
    val marketplaceSubCategories: List<String>,
    val isFreeBundleItem: Boolean? = null,
)
