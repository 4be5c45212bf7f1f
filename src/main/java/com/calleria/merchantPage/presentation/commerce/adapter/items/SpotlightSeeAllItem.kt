/*
 * Singleton adapter row for the spotlight see-all layout; renderView wires a tap handler that
 * calls whichever listener is set at tap time.
 */
package com.calleria.merchantPage.presentation.commerce.adapter.items

import resources.LayoutIds
import android.view.View
import com.calleria.ui.base.adapter.AdapterItem
import com.calleria.utils.setSafeClickListener

object SpotlightSeeAllItem : AdapterItem<SpotlightSeeAllItem>(LayoutIds.spotlightSeeAllItem) {
    var clickListener: View.OnClickListener? = null

    override fun renderView(view: View, position: Int, payloads: List<Any?>?) {
        // With no listener assigned, a tap does nothing.
        view.setSafeClickListener { clickListener?.onClick(it) }
    }

    override fun self() = SpotlightSeeAllItem
}
