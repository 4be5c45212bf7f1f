/*
 * Inflates a layout id into a view for the stub adapter delegate.
 */
package com.calleria.merchant.presentation.marketplace.product_list.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

internal object ProductListItemStubInflater : (ViewGroup, Int) -> View {

    /**
     * Passing false lets the list attach the view itself while keeping parent layout params.
     */
    override fun invoke(parent: ViewGroup, layoutId: Int) =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
