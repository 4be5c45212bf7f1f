/*
 * Models the bundle details screen as loading or loaded. The loaded case holds the bundle, the
 * chosen quantity, the price estimate, the unfilled option positions and the per-position prices.
 */
package com.albevo.feature_bundle.presentation.details

import androidx.compose.runtime.Stable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import bundle2.BundleDetails
import bundle2.BundleItemPosition

@Stable
sealed interface BundleDetailsUiState {
    data class Loaded(
        val details: BundleDetails,
        val quantity: Int,
        val estimationState: PriceEstimation,
        val notFilledOptionItemIds: Set<BundleItemPosition>,
        val productPricesMap: SnapshotStateMap<BundleItemPosition, Double>,
    ) : BundleDetailsUiState {
        /**
         * Paid items come before free ones. This is computed once at construction, so changing
         * details needs a copy.
         */
        val allItems = details.bundleItems + details.freeBundleItems
        /**
         * True when any item has a quantity above zero, and false when both lists are empty.
         */
        val hasSelectedItems = allItems.any { it.menuData.quantity > 0 }
    }

    data object Loading : BundleDetailsUiState
}
