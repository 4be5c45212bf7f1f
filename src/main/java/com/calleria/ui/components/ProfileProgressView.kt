/*
 * Draws a three-segment profile progress bar with a step caption. updateProgress tints each
 * segment active or inactive according to the step number, then sets the caption's text and color.
 * The colors are held as resource ids and resolved on every call. Each call sets all three
 * segments, so the view shows only the last step passed.
 */
package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.calleria.layoutInflaterOf
import com.calleria.setBackgroundTint
import com.calleria.utils.ContextColors
import databinding.ProfileProgressViewBinding
import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.StringIds

class ProfileProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ProfileProgressViewBinding.inflate(layoutInflaterOf(), this)

    /**
     * These are resource ids, not resolved color values; setBackgroundTint and ContextColors turn
     * them into colors on each call.
     */
    private val activeColor = ColorAndDrawableIds.progressActive
    private val inactiveColor = ColorAndDrawableIds.progressInactive
    private val textColor = ColorAndDrawableIds.progressText

    fun updateProgress(step: Int) {
        // Step n from 1 to 3 tints the first n segments active. Only step 3 also switches the
        // caption to the active color.
        when (step) {
            1 -> {
                binding.progress1.setBackgroundTint(colorRes = activeColor)
                binding.progress2.setBackgroundTint(colorRes = inactiveColor)
                binding.progress3.setBackgroundTint(colorRes = inactiveColor)
                binding.progressText.setTextColor(ContextColors.getColor(context = context, colorRes = textColor))
            }
            2 -> {
                binding.progress1.setBackgroundTint(colorRes = activeColor)
                binding.progress2.setBackgroundTint(colorRes = activeColor)
                binding.progress3.setBackgroundTint(colorRes = inactiveColor)
                binding.progressText.setTextColor(ContextColors.getColor(context = context, colorRes = textColor))
            }
            3 -> {
                binding.progress1.setBackgroundTint(colorRes = activeColor)
                binding.progress2.setBackgroundTint(colorRes = activeColor)
                binding.progress3.setBackgroundTint(colorRes = activeColor)
                binding.progressText.setTextColor(ContextColors.getColor(context = context, colorRes = activeColor))
            }
            else -> {
                // Any other step, such as 0, 4 or -1, resets all segments to inactive.
                binding.progress1.setBackgroundTint(colorRes = inactiveColor)
                binding.progress2.setBackgroundTint(colorRes = inactiveColor)
                binding.progress3.setBackgroundTint(colorRes = inactiveColor)
                binding.progressText.setTextColor(ContextColors.getColor(context = context, colorRes = textColor))
            }
        }

        // The raw step is formatted in, so step 5 shows all segments inactive but still puts 5 in
        // the caption.
        binding.progressText.text = context.getString(StringIds.profileProgressStep, step)
    }
}
