package com.calleria.forefront.account.presentation.delete.reason

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calleria.layoutInflaterOf
import com.calleria.utils.clearText
import app.ui.binding6.SearchFieldBinding

/**
 * Text field with a live "length/200" counter under it, an error line and a label that animates
 * between 16 and 12 on focus.
 */
class ReasonTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = SearchFieldBinding.inflate(layoutInflaterOf(), this, true)

    val editText get() = binding.inputField

    init {
        // Starts with the error line hidden and the activated state cleared on both this view and
        // formLayout.
        setError(false)
        initListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun initListeners() {
        binding.labelText.setOnClickListener {
            editText.clearText()
        }
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                    // Shows the current length against 200, for example "42/200". A null Editable
                    // counts as 0. The length is only displayed here, not limited.
                    binding.hintText.text = "${text?.length ?: 0}/200"
                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            }
        )
        editText.setOnFocusChangeListener { _, focus ->
            animateLabel(focus)
        }
        // Runs after the watcher is attached, so the counter shows "0/200" from the start.
        editText.setText("")
    }

    /**
     * Focus shrinks the label 16 to 12 and fades it out over 200 ms, and losing focus reverses
     * this. For example, at 14 the alpha is 0.5.
     */
    private fun animateLabel(focus: Boolean) {
        val animator: ValueAnimator =
            ValueAnimator.ofFloat(
                if (focus) 16f else 12f,
                if (focus) 12f else 16f,
            )
        animator.duration = 200
        animator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            // Assigning textSize goes through setTextSize(float), so the value is in sp.
            binding.labelText.textSize = animatedValue
            // Alpha follows the text size: 0 at 12, 1 at 16
            binding.labelText.alpha = (animatedValue - 12f) / (16f - 12f)
        }
        animator.start()
    }

    fun setError(error: Boolean, text: String? = null) {
        binding.apply {
            isActivated = error
            formLayout.isActivated = error

            errorText.isVisible = error
            errorText.text = text
        }
    }
}
