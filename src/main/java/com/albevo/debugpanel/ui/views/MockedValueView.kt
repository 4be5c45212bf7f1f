/*
 * Debug-panel row that shows a value name over two inputs, a mocked value and a real value, each
 * copyable to the clipboard by its own button. Init wires the buttons, reads the valueName and
 * mockEditable XML attributes, then locks or unlocks the mocked input. Both copy paths build a
 * label from the current name and pass it with the input text to one helper that also shows a
 * toast.
 */
package com.albevo.debugpanel.ui.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ids2.MadeDecisionContract
import app.ui.ids2.StringRes
import form.FormViewBinding

class MockedValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Initialized before init runs, since property initializers come ahead of the init block that
     * uses this binding.
     */
    private val binding: FormViewBinding = FormViewBinding.inflate(LayoutInflater.from(context), this)

    var valueNameText: String
        get() = binding.titleText.text.toString()
        set(value) = binding.titleText.setText(value)

    /**
     * While the input is locked, this getter returns the placeholder text written in init.
     */
    var mockedValueText: String?
        get() = binding.firstInput.text.toString()
        set(value) = binding.firstInput.setText(value)


    var realValueText: String?
        get() = binding.secondInput.text.toString()
        set(value) = binding.secondInput.setText(value)

    private var mockEditable = false

    init {
        // The clear button copies the real value, and the back button copies the mocked one.
        binding.clearButton.setOnClickListener(::onRealValueCopyClick)
        binding.backButton.setOnClickListener(::onMockedValueCopyClick)
        attrs?.let { context.obtainStyledAttributes(it, MadeDecisionContract.MockedValueView) }?.apply {
            if (hasValue(MadeDecisionContract.MockedValueView_valueName)) {
                getString(MadeDecisionContract.MockedValueView_valueName)?.let { valueNameText = it }
            }

            if (hasValue(MadeDecisionContract.MockedValueView_mockEditable)) {
                mockEditable = getBoolean(MadeDecisionContract.MockedValueView_mockEditable, false)
            }

            recycle()
        }
        // Without mockEditable=true the input stays disabled and shows placeholder text; a later
        // mockedValueText assignment replaces only the text.
        if (mockEditable) {
            binding.firstInput.isEnabled = true
        } else {
            binding.firstInput.apply {
                isEnabled = false
                setText(StringRes.mocked_value_not_editable)
            }
        }
    }

    private fun onRealValueCopyClick(view: View) {
        copyRealValue()
    }

    private fun onMockedValueCopyClick(view: View) {
        copyMockedValue()
    }

    private fun copyMockedValue() {
        // With the name "token" the label is "token", a space, then the localized suffix.
        val label = "$valueNameText ${context.getString(StringRes.mocked_value)}"
        copyToClipboard(label, mockedValueText ?: "")

    }

    private fun copyRealValue() {
        val label = "$valueNameText ${context.getString(StringRes.real_value)}"
        copyToClipboard(label, realValueText ?: "")
    }

    private fun copyToClipboard(label: String, mockedValue: String, showToast: Boolean = true) {
        // The clip is set only when the service casts to ClipboardManager; the label is also
        // formatted into the toast text.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip: ClipData = ClipData.newPlainText(label, mockedValue)
        clipboard?.setPrimaryClip(clip)
        if (showToast) {
            Toast.makeText(context, context.getString(StringRes.copied_to_clipboard, label), Toast.LENGTH_SHORT)
                .show()
        }
    }
}
