package com.calleria.ui.any

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scroll container of the cart screens: a NestedScrollView, which keeps its scroll position
 * across a saved and restored instance state.
 */
class StatefulNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr)
