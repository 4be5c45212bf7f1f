/*
 * Represents the bundle price estimate as loading, a fixed pair of prices, or totals derived from
 * item data. Both totals stay null unless a case overrides them.
 */
package com.albevo.feature_bundle.presentation.details

import androidx.compose.runtime.Stable
import bundle2.BundleItemsData

@Stable
sealed interface PriceEstimation {
    val totalPrice: Double?
        get() = null
    val totalPriceOld: Double?
        get() = null

    data class Loaded(val estimation: BundleItemsData) : PriceEstimation {
        /**
         * Multiplies unit values by the count. For example, discount 15.0 with totalCount 3 gives
         * 45.0, and price 20.0 with the same count gives totalPriceOld 60.0.
         */
        override val totalPrice = estimation.discount * estimation.totalCount
        override val totalPriceOld = estimation.price * estimation.totalCount
    }

    data class Idle(
        override val totalPrice: Double,
        override val totalPriceOld: Double,
    ) : PriceEstimation

    data object Loading : PriceEstimation
}
