/*
 * Connects a BundlesHorizontalView to this delegate's state flow. The see-all callback is assigned
 * once. On each emitted state, the item and count callbacks are reassigned before the view renders
 * that state with the showSeeAll flag. The optional onStateChanged hook then receives the same
 * state.
 */
package com.albevo.feature_bundle.presentation.delegate

import androidx.lifecycle.Lifecycle
import bundle2.BundleProduct
import bundle3.BundleProductCount
import bundle3.BundlesHorizontalState
import com.calleria.utils.collectWithLifecycle
import com.albevo.feature_bundle.presentation.view.BundlesHorizontalView

fun BundlesHorizontalViewModelDelegate.setupView(
    view: BundlesHorizontalView,
    lifecycle: Lifecycle,
    showSeeAll: Boolean,
    onClickSeeAll: (campaignId: String?) -> Unit,
    onClickItem: (BundleProduct) -> Unit,
    onCountChanged: (BundleProductCount, count: Int) -> Unit,
    onStateChanged: ((BundlesHorizontalState) -> Unit)? = null,
) {
    view.onClickSeeAll = onClickSeeAll
    state.collectWithLifecycle(lifecycle) {
        view.onClickItem = onClickItem
        view.onCountChanged = onCountChanged
        view.setState(it, showSeeAll)
        onStateChanged?.invoke(it)
    }
}
