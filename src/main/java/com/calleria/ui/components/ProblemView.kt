/*
 * Shows a problem or empty state as a vertical stack of image, title, description and action
 * button, all inflated from one binding into this layout. During construction, optional XML
 * attributes are read into the children. Afterwards the public setters change the same children
 * directly, so a setter called later overrides what the layout XML set. Clicks on the action
 * button go through one fixed handler that forwards to the listener stored last, so the listener
 * can be replaced or cleared at any time without rewiring the button.
 */
package com.calleria.ui.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.calleria.layoutInflaterOf
import com.calleria.utils.setOnSafeClickListener
import com.calleria.withStyledAttributes
import databinding.ProblemViewBinding
import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.StyleableRes

class ProblemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is declared before the init block, so it is already inflated when init applies the
     * attributes and wires the click. Kotlin runs property initializers and init blocks in source
     * order.
     */
    private val binding = ProblemViewBinding.inflate(layoutInflaterOf(), this)
    /**
     * When this is null, clicks on the action button do nothing.
     */
    private var actionButtonListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        withStyledAttributes(attrs, StyleableRes.ProblemView) { typedArray ->
            applyAttributes(typedArray = typedArray)
        }
        binding.problemActionButton.setOnSafeClickListener(onSafeClick = ::handleActionButtonClick)
    }

    private fun applyAttributes(typedArray: TypedArray) = with(receiver = binding) {
        // If the problemImage attribute is absent, the image from the layout stays untouched.
        typedArray.getDrawable(StyleableRes.ProblemView_problemImage)?.let {
            problemImage.setImageDrawable(it)
        }
        // The -1 default marks the attribute as missing, and takeIf keeps a missing, zero or
        // negative value from changing the layout height. A value of 120px sets the image height
        // to 120 through the public setter.
        typedArray.getDimensionPixelSize(StyleableRes.ProblemView_problemImageHeight, -1)
            .takeIf { it > 0 }
            ?.let { setProblemImageHeight(height = it) }

        // A missing string attribute gives null, which clears the title. The visibility flag
        // defaults to shown when it is absent.
        problemTitle.text = typedArray.getString(StyleableRes.ProblemView_problemTitle)
        problemTitle.isVisible = typedArray.getBoolean(StyleableRes.ProblemView_problemTitleVisible, true)

        problemDescription.text = typedArray.getString(StyleableRes.ProblemView_problemDescription)
        problemDescription.isVisible = typedArray.getBoolean(StyleableRes.ProblemView_problemDescriptionVisible, true)

        problemActionButton.text = typedArray.getString(StyleableRes.ProblemView_actionButtonText)
        problemActionButton.isVisible = typedArray.getBoolean(StyleableRes.ProblemView_actionButtonVisible, true)
    }

    /**
     * The clicked view is ignored. The listener is read at click time, so the most recently set
     * one is invoked.
     */
    private fun handleActionButtonClick(view: View) {
        actionButtonListener?.invoke()
    }

    // Methods to update views
    fun setProblemImage(resId: Int) {
        binding.problemImage.setImageResource(resId)
    }

    fun setProblemImageHeight(height: Int) {
        binding.problemImage.updateLayoutParams { this.height = height }
    }

    fun setProblemTitle(titleRes: Int) {
        binding.problemTitle.setText(titleRes)
    }

    fun setProblemTitle(text: String) {
        binding.problemTitle.text = text
    }

    fun setProblemTitleVisible(visible: Boolean) {
        binding.problemTitle.isVisible = visible
    }

    fun setProblemDescription(descriptionRes: Int) {
        binding.problemDescription.setText(descriptionRes)
    }

    fun setProblemDescription(text: String) {
        binding.problemDescription.text = text
    }

    fun setProblemDescriptionVisible(visible: Boolean) {
        binding.problemDescription.isVisible = visible
    }

    fun setActionButtonText(textRes: Int) {
        binding.problemActionButton.setText(textRes)
    }

    fun setActionButtonText(text: String) {
        binding.problemActionButton.text = text
    }

    fun setActionButtonVisible(visible: Boolean) {
        binding.problemActionButton.isVisible = visible
    }

    /**
     * This is never called during construction. Callers invoke it to give the title and
     * description one shared color, while the action button keeps its own color.
     */
    fun applyTextColor() {
        val textColor = ContextCompat.getColor(context, ColorAndDrawableIds.problemText)
        binding.apply {
            problemTitle.setTextColor(textColor)
            problemDescription.setTextColor(textColor)
        }
    }

    fun setOnActionButtonClickListener(listener: (() -> Unit)?) {
        actionButtonListener = listener
    }
}
