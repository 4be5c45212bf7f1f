/*
 * Contract for the bundle list screen: it exposes the list state and receives paging, refresh,
 * navigation and quantity-change callbacks.
 */
package com.albevo.feature_bundle.presentation.all

import bundle2.BundleProduct
import bundle3.BundleProductCount
import kotlinx.coroutines.flow.StateFlow

interface AllBundlesActions {
    val state: StateFlow<AllBundlesState>
    fun loadMore()
    fun onRefresh()
    fun onBundleClick(bundleProduct: BundleProduct)
    fun onBackClick()
    fun onQuantityChanged(
        bundle: BundleProductCount,
        count: Int,
    )
}
