/*
 * A frame view that inflates a tooltip binding into itself and sets its text from the TooltipText
 * styled attribute at construction. It can also play an animation loaded from a theme resource on
 * request.
 */
package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calleria.layoutInflaterOf
import com.calleria.utils.ContextColors.loadAnimation
import databinding.AddressNavigation
import app.base.viewmodel.StyleIds
import app.base.viewmodel.StyleableRes

class TooltipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: AddressNavigation =
        AddressNavigation.inflate(layoutInflaterOf(), this)

    init {
        context.obtainStyledAttributes(attrs, StyleableRes.TooltipView).apply {
            // An absent attribute gives null, which leaves the text empty.
            setTooltipText(getString(StyleableRes.TooltipText))
            // Releases the TypedArray; this must come after the attribute is read.
            recycle()
        }
    }

    fun showAnimation() {
        loadAnimation(context, StyleIds.attrThemeId).also { startAnimation(it) }
    }

    fun setTooltipText(text: String?) {
        binding.tooltipText.text = text
    }
}
