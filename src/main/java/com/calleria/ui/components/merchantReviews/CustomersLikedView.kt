/*
 * Stacks one InfoCardView per MerchantStatistics entry in a vertical column, each card filled from
 * its own entry.
 */
package com.calleria.ui.components.merchantReviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.card.InfoCardView
import merchant.review2.MerchantStatistics

class CustomersLikedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * Appends cards without removing earlier ones, so repeated calls add to the column.
     */
    fun setData(data: List<MerchantStatistics>) {
        for (i in data.indices) {
            val infoCard = InfoCardView(context)
            infoCard.setData(data[i])
            addView(infoCard)
        }
    }
}
