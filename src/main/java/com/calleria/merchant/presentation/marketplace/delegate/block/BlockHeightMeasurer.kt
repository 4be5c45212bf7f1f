/*
 * Computes a fixed pixel height for a marketplace block item. It inflates the item layout
 * off-screen, fixes the title at three lines and the subtitle at one, and measures the result at
 * the fixed item width.
 */
package com.calleria.merchant.presentation.marketplace.delegate.block

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.calleria.merchant.presentation.marketplace.MarketplaceDimens

object BlockHeightMeasurer {

    /**
     * Measures item's height
     */
    @SuppressLint("InflateParams")
    fun measureHeight(context: Context): Int {
        val blockView = LayoutInflater.from(context)
            .inflate(R.layout.item_marketplace_block, null)
        blockView.findViewById<TextView>(R.id.title)
            .setLines(3)
        blockView.findViewById<TextView>(R.id.subtitle)
            .setLines(1)
        // Width is pinned to ITEM_SIZE and height is unconstrained, so measuredHeight is the
        // height the content needs at those line counts.
        blockView.measure(
            View.MeasureSpec.makeMeasureSpec(MarketplaceDimens.ITEM_SIZE, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return blockView.measuredHeight
    }
}
