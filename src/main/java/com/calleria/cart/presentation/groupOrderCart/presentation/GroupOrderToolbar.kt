/*
 * Toolbar for the group-order screen with a title, a back icon and a delete icon. It exposes
 * setters for the title text, the delete icon's visibility and the two click handlers.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding9.ImagePairBinding
import com.calleria.layoutInflaterOf
import com.calleria.utils.setOnSafeClickListener
import app.navigation.ColorRes

class GroupOrderToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ImagePairBinding.inflate(layoutInflaterOf(), this)

    init {
        setBackgroundResource(ColorRes.toolbarBackground)
    }

    fun setSubtitle(subtitle: String) {
        // The subtitle text is written into the binding's titleView.
        binding.titleView.text = subtitle
    }

    fun setClearButtonVisibility(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout when it is hidden.
        binding.endIconView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setOnBackButtonClickListener(listener: (View) -> Unit) {
        binding.startIconView.setOnSafeClickListener(listener)
    }

    fun setOnDeleteButtonClickListener(listener: (View) -> Unit) {
        binding.endIconView.setOnSafeClickListener(listener)
    }
}
