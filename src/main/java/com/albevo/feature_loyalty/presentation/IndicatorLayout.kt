/*
 * Sizes a three-segment indicator from cash, top-up and spending amounts, working inside a
 * one-shot pre-draw listener so the toolbar's width is already measured. Each positive amount
 * shows its own segment, and each segment's width is that amount's share of the total, after the
 * 3dp gaps are taken out. The empty bar4 shows only when all amounts are zero and forceShow is
 * set. The toolbar's bounds change is animated last.
 */
package com.albevo.feature_loyalty.presentation

import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import app.binding4.ToolbarPanelBinding
import com.calleria.animateBoundsChange
import com.calleria.utils.dpToPxInt

fun ToolbarPanelBinding.postIndicatorUpdate(
    cash: Double,
    topUps: Double,
    spendings: Double,
    forceShow: Boolean = false) = OneShotPreDrawListener.add(layoutBottomToolbar) {

    bar1.isVisible = cash > 0
    bar2.isVisible = topUps > 0
    bar3.isVisible = spendings > 0

    val fullSize = cash + topUps + spendings

    layoutBottomToolbar.isVisible = cash > 0 || topUps > 0 || spendings > 0
    bar4.isVisible = !(cash > 0 || topUps > 0 || spendings > 0) && forceShow
    vertical1.isVisible = cash > 0
    vertical2.isVisible = topUps > 0

    // One 3dp gap comes before each non-zero top-up or spending segment.
    val gapCount = arrayOf(topUps != 0.0, spendings != 0.0).count { it }

    var freeWidth = layoutBottomToolbar.width - 3.dpToPxInt() * gapCount
    var cashWidth = (freeWidth * cash / fullSize).toInt()
    var fullFreeSize = fullSize

    val minCashIndicatorWidth = 20.dpToPxInt()

    // A non-zero cashback keeps a minimum width; the other indicators share what is left
    if (cashWidth < minCashIndicatorWidth && cash != 0.0) {
        // At density 1: width 300, gaps 6, and cash 1, top-ups 50, spendings 49 give cashWidth 2,
        // so it is raised to 20. That leaves 274 for the other 99 units: 138 for top-ups and 135
        // for spendings.
        freeWidth -= minCashIndicatorWidth
        fullFreeSize -= cash
        cashWidth = minCashIndicatorWidth
    }

    val cashParams = bar1.layoutParams as LinearLayout.LayoutParams
    cashParams.width = cashWidth
    bar1.layoutParams = cashParams

    val topUpsParams = bar2.layoutParams as LinearLayout.LayoutParams
    topUpsParams.width = (topUps * freeWidth / fullFreeSize).toInt()
    bar2.layoutParams = topUpsParams
    val spendingsParams = bar3.layoutParams as LinearLayout.LayoutParams
    spendingsParams.width = (spendings * freeWidth / fullFreeSize).toInt()
    bar3.layoutParams = spendingsParams

    layoutBottomToolbar.animateBoundsChange()
}
