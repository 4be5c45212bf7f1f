/*
 * A composite form field that inflates a TextInputLayout, its edit text and an error label into
 * this FrameLayout, then applies the hint, enabled state, IME options and input type from XML
 * attributes. showError and clearError toggle the label and swap the edit text background between
 * the error and normal drawables; they never touch TextInputLayout's own error state.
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

class TextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Declared before the child-view properties and init, which read from it during construction.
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
        // Missing attributes fall back to enabled, IME_ACTION_NEXT and InputType.TYPE_NULL, and a
        // missing hint gives null. The array is recycled only after every value is read.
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
