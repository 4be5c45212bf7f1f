/*
 * Singleton adapter row for the order-again see-all layout, whose taps reach whichever listener is
 * assigned when the tap happens.
 */
package com.calleria.merchantPage.presentation.commerce.adapter.items

import resources.LayoutIds
import android.view.View
import com.calleria.ui.base.adapter.AdapterItem
import com.calleria.utils.setSafeClickListener

object OrderAgainSeeAllItem : AdapterItem<OrderAgainSeeAllItem>(LayoutIds.orderAgainSeeAllItem) {
    var clickListener: View.OnClickListener? = null

    override fun renderView(view: View, position: Int, payloads: List<Any?>?) {
        // The listener is read inside the lambda on each tap, so assigning it after rendering
        // still takes effect.
        view.setSafeClickListener { clickListener?.onClick(it) }
    }

    override fun self() = OrderAgainSeeAllItem
}
