/*
 * Supplies view models by ignoring the requested class and returning the fragment's
 * orderTrackingViewModelProvider result, cast unchecked to T.
 */
package com.calleria.feature_order.orderTracking.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val fragment: OrderTrackingFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.orderTrackingViewModelProvider.get() as T
    }
}
