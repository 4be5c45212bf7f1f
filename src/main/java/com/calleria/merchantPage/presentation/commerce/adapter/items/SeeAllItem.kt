/*
 * Singleton adapter row for the see-all layout that forwards taps on its view to the currently
 * assigned click listener.
 */
package com.calleria.merchantPage.presentation.commerce.adapter.items

import resources.LayoutIds
import android.view.View
import com.calleria.ui.base.adapter.AdapterItem
import com.calleria.utils.setSafeClickListener

object SeeAllItem : AdapterItem<SeeAllItem>(LayoutIds.seeAllItem) {
    /**
     * Held by the singleton, so the last listener assigned serves every rendered row.
     */
    var clickListener: View.OnClickListener? = null

    override fun renderView(view: View, position: Int, payloads: List<Any?>?) {
        view.setSafeClickListener { clickListener?.onClick(it) }
    }

    override fun self(): SeeAllItem = this
}
