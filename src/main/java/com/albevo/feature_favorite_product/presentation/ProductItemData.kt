/*
 * Immutable display model of one product. A null stockCount makes both quantity checks allow
 * adding.
 */
package com.albevo.feature_favorite_product.presentation

data class ProductItemData(
    val id: Int,
    val image: String?,
    val name: String,
    val oldPrice: Double?,
    val minPrice: Double,
    val discount: Int,
    val countInCard: Int,
    val stockCount: Int?,
    val productOrderLimit: Int,
    val hasInventory: Int,
    val showCounter: Boolean,
    val promotion: String?,
    val stockLimit: String?,
)
