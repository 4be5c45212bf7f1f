/*
 * A NestedScrollView whose fading edge appears only at the top.
 */
package com.calleria.forefront.account.presentation.wallet_v2

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Only disable fading on the bottom of the NestedScrollView
 */
class FadingOnlyTopNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * A strength of zero means the bottom edge never fades, while the top keeps the inherited
     * fading.
     */
    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }

}
