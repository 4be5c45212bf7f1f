package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The receipt of an order: its products with their prices, the purchase date, the payment method
 * and the total, the last three as the API sends them for display.
 */
data class BillingInformation(
    val products: List<ProductNamePrice>,
    val purchaseDate: String,
    val paymentMethod: String,
    val totalPrice: String
) {
    @Parcelize
    data class ProductNamePrice(
        val id: Int,
        val name: String,
        val englishName: String,
        val price: Double,
        val quantity: Int,
        val additional: List<AdditionalData>,
        val basePrice: Double?,
        val images: List<String>
    ) : Parcelable
}
