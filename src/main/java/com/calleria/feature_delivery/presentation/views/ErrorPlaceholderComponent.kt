/*
 * Wraps an inflated content layout as a reusable view and lets callers attach actions to its icon
 * and to its action button.
 */
package com.calleria.feature_delivery.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.ItemContentBinding
import com.calleria.utils.setOnSafeClickListener

class ErrorPlaceholderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ItemContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The action goes to the icon view, not to the action button, so back navigation must be
     * registered here and retry through the method below.
     */
    fun setBackBtnClickListener(action: () -> Unit) {
        binding.icon.setOnSafeClickListener { action() }
    }

    fun setRetryBtnClickListener(action: () -> Unit) {
        binding.actionButton.setOnSafeClickListener { action() }
    }

}
