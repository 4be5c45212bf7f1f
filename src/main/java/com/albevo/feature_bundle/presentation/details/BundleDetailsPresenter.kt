/*
 * Exposes screen state as a StateFlow. Each callback defaults to a no-op, so implementers override
 * only the ones they need.
 */
package com.albevo.feature_bundle.presentation.details

import bundle2.BundleDetails
import kotlinx.coroutines.flow.StateFlow

interface BundleDetailsPresenter {
    val state: StateFlow<BundleDetailsUiState>

    fun onStart() {}

    fun onBack() {}

    fun onItemAdded(item: BundleDetails.BundleMenuItem) {}

    fun onQuantityChanged(quantity: Int) {}
}
