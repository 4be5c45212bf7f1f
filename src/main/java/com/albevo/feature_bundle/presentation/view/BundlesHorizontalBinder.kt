/*
 * Extension that finds the bundle list view by resource id inside this view and hands it the three
 * callbacks, the state and the padding in one call.
 */
package com.albevo.feature_bundle.presentation.view

import android.view.View
import bundle2.BundleProduct
import bundle3.BundleProductCount
import bundle3.BundlesHorizontalState
import app.resources.ids.ResourceIdBlockTwo

fun View.bind(
    state: BundlesHorizontalState,
    onClickBundle: (BundleProduct) -> Unit,
    onClickSeeAll: (String) -> Unit,
    onCountChanged: (BundleProductCount, Int) -> Unit,
    paddingBottom: Int
) {
    this.findViewById<BundlesHorizontalView>(ResourceIdBlockTwo.bundlesHorizontalView).apply {
        setOnClickSeeAll(onClickSeeAll)
        setOnClickItem(onClickBundle)
        setOnCountChanged(onCountChanged)
        // Omits showSeeAll, so see-all stays off.
        setState(state)
        setPaddingBottomDp(paddingBottom)
    }
}
