package inputmask

import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener

/**
 * Masked input for the wallet's amount and phone fields: the input mask applied to [field] with
 * [currency] as the mask format, reporting each change to [inputChangeListener]. With
 * [showTrailingZeros] a whole amount gets ".00" appended when the field loses focus.
 */
class AmountInputWatcher(
    currency: String,
    autocomplete: Boolean = true,
    private val field: EditText,
    inputChangeListener: InputChangeListener? = null,
    rightToLeft: Boolean = false,
    private val showTrailingZeros: Boolean = false,
) : MaskedTextChangedListener(
    primaryFormat = currency,
    autocomplete = autocomplete,
    field = field,
    rightToLeft = rightToLeft,
) {

    interface InputChangeListener {
        fun onInputChanged(isValid: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String)
    }

    init {
        valueListener = inputChangeListener?.let { listener ->
            object : ValueListener {
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String) =
                    listener.onInputChanged(maskFilled, extractedValue, formattedValue, tailPlaceholder)
            }
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        super.onFocusChange(view, hasFocus)
        val text = field.text?.toString().orEmpty()
        if (!hasFocus && showTrailingZeros && text.isNotBlank() && !text.contains('.')) {
            field.setText("$text.00")
        }
    }

    companion object {
        /** Makes a watcher for [field] and sets it as the field's text watcher and focus listener. */
        fun install(
            field: EditText,
            format: String,
            autocomplete: Boolean = true,
            valueListener: InputChangeListener? = null,
        ): AmountInputWatcher = AmountInputWatcher(format, autocomplete, field, valueListener).also {
            field.addTextChangedListener(it)
            field.onFocusChangeListener = it
        }
    }
}
