/*
 * Wraps a Material text field and a separate error TextView inside this FrameLayout and configures
 * them from XML attributes at construction. Calling showError sets the message, shows the label
 * and applies the error background. clearError hides the label and restores the normal background,
 * leaving the message text in place.
 */
package com.calleria.ui.components

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import app.base.viewmodel.DrawableRes
import app.base.viewmodel.StyleableRes
import app.databinding.TextInputBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class TextInputV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this view first, because the exposed child views and the init block
     * below depend on it.
     */
    private val binding = TextInputBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // Accessors for child views
    val textInput: TextInputLayout = binding.textInput
    val textInputEditText: TextInputEditText = binding.textInputEditText
    val textError: TextView = binding.textError

    init {
        // Absent attributes default to a null hint, enabled true, IME_ACTION_NEXT and
        // InputType.TYPE_NULL. recycle is called last because the TypedArray must not be read
        // after it returns to the pool.
        val typedArray = context.obtainStyledAttributes(attrs,
            StyleableRes.styleableTextInput
        )

        val hint = typedArray.getString(StyleableRes.styleableHint)
        val isEnabled =
            typedArray.getBoolean(StyleableRes.styleableEnabled, true)
        val imeOptions =
            typedArray.getInt(StyleableRes.styleableImeOptions, EditorInfo.IME_ACTION_NEXT)
        val inputType = typedArray.getInt(
            StyleableRes.styleableInputType,
            InputType.TYPE_NULL
        )

        textInput.hint = hint
        textInput.isEnabled = isEnabled
        textInputEditText.imeOptions = imeOptions
        textInputEditText.inputType = inputType

        typedArray.recycle()
    }

    fun clearError() {
        textError.visibility = GONE
        textInputEditText.setBackgroundResource(DrawableRes.normalBackground)
    }

    fun showError(errorMessage: String) {
        textError.text = errorMessage
        textError.visibility = VISIBLE
        textInputEditText.setBackgroundResource(DrawableRes.errorBackground)
    }

}
