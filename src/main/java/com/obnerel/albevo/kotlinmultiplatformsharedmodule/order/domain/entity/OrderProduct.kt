package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData

/**
 * A product line of an order as the shared module reads it: names, prices (basePrice is the price
 * before a discount, null when there is none), quantity, its add-ons and its marketplace
 * categories.
 */
data class OrderProduct(
    val id: Int,
    val productId: Int,
    val name: String,
    val englishName: String,
    val description: String,
    val price: Double,
    val basePrice: Double?,
    val quantity: Int,
    val imageUrl: String,
    val position: Int,
    val additionalData: List<AdditionalData>?,
    val productMongoId: String?,
    val marketplaceMainCategories: List<String>,
    val marketplaceSubCategories: List<String>
)
