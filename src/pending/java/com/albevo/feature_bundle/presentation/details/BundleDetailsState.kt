/*
 * Represents the details screen as either loading or loaded, and the loaded state derives its item
 * list and required-option flag from the bundle details.
 */
package com.albevo.feature_bundle.presentation.details

import androidx.compose.runtime.snapshots.SnapshotStateMap
import domain.BundleDetails
import domain.BundleOption

sealed interface BundleDetailsState {
    data object Loading : BundleDetailsState

    data class Loaded(
        val details: BundleDetails,
        val quantity: Int,
        val estimationState: EstimationState,
        val notFilledOptionItemIds: Set<BundleOption>,
        val productPricesMap: SnapshotStateMap<BundleOption, Double?>,
    ) : BundleDetailsState {
        val items = details.fixedItems() + details.choiceItems()
        /**
         * False when the item list is empty or no item's option rules require more than zero
         * choices.
         */
        val hasAnyRequiredOptions = items.any { it.optionRules().requiredCount() > 0 }
    }
}
