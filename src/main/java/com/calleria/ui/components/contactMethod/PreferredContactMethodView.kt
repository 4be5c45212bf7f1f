/*
 * A horizontal row with an icon and a text label that toggles a selected state when clicked.
 * During init it takes its icon, label and starting selection from XML attributes. A click reports
 * the new state to the registered listener and then applies it. updateSelection keeps the private
 * flag and the View's isSelected in step, and it tints both the text and the icon with the
 * selected or unselected colour.
 */
package com.calleria.ui.components.contactMethod

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calleria.layoutInflaterOf
import com.calleria.utils.setOnSafeClickListener
import com.calleria.withStyledAttributes
import app.databinding.ImageTextBinding
import res.Colors
import res.Drawables
import res.Styleables

class PreferredContactMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
) {
    private var selected = false
    private var clickListener: ((Boolean) -> Unit)? = null
    /**
     * This is a field initializer, so it runs before the init block, and the binding already
     * exists when init uses it.
     */
    private val binding = ImageTextBinding.inflate(layoutInflaterOf(), this)

    init {
        orientation = HORIZONTAL
        background = ContextCompat.getDrawable(context, Drawables.contactMethodBackground)
        gravity = Gravity.CENTER
        withStyledAttributes(attrs, Styleables.PreferredContactMethodView) {
            it.getDrawable(Styleables.PreferredContactMethodView_icon)?.also {
                binding.imageView.setImageDrawable(it)
            }
            binding.textView.text = it.getString(Styleables.PreferredContactMethodView_text)
            // A missing attribute defaults to false. Even then updateSelection still runs, so the
            // unselected colours are applied at construction.
            updateSelection(it.getBoolean(Styleables.PreferredContactMethodView_selected, false))
        }
        setOnSafeClickListener {
            // The listener receives the state the view is about to take. It is called before
            // updateSelection, so the view still shows the old state while the listener runs. No
            // listener is called until setClickListener has been used.
            clickListener?.invoke(!selected)
            updateSelection(!selected)
        }
    }

    fun updateSelection(selected: Boolean) {
        this.selected = selected
        isSelected = selected
        val color = if (isSelected) {
            Colors.contactMethodSelected
        } else {
            Colors.contactMethodUnselected
        }
        binding.textView.setTextColor(context.getColor(color))
        // MULTIPLY mode multiplies each icon pixel by the colour, so the icon's transparency is
        // kept.
        binding.imageView.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.MULTIPLY)
    }

    fun setClickListener(clickListener: (Boolean) -> Unit) {
        this@PreferredContactMethodView.clickListener = clickListener
    }
}
