/*
 * Shows one NumberField as a vertical label over an editable text box and turns the user's edits
 * back into updated copies of that field. bind stores the field and an optional validator, fills
 * the box without triggering the watcher, and then colors the text by validity. After that, each
 * edit runs afterTextChanged, which parses the text, recolors it and hands the copy to the
 * listener. Edits made before any bind are ignored because no field is held yet.
 */
package com.albevo.featuremanager.debug.core.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import resources.Colors
import resources.Ids
import resources.Layouts
import fields.NumberField
import java.text.NumberFormat

class NumberFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FieldView, TextWatcher {
    private val labelView: TextView
    private val inputView: EditText
    private var currentField: NumberField? = null

    private val validColorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        ContextCompat.getColor(context, Colors.validText)
    }

    private val invalidColorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        ContextCompat.getColor(context, Colors.invalidText)
    }
    /**
     * Null when bind got no validator or one of another type; the text color is then left as it
     * was.
     */
    private var validator: EstimationState? = null
    private var changeListener: FieldChangeListener? = null

    init {
        inflate(context, Layouts.numberField, this)
        orientation = VERTICAL
        labelView = findViewById(Ids.label)
        inputView = findViewById(Ids.input)
    }

    override fun bind(field: NumberField, fieldValidator: FieldValidator?) {
        currentField = field
        validator = fieldValidator as? EstimationState
        labelView.text = field.label
        // The watcher is detached so that setText does not report the field's own value back as a
        // user edit, and so that a repeated bind does not register it twice. Once the text is set,
        // the caret moves to the end.
        inputView.removeTextChangedListener(this)
        inputView.setText(field.value.toString())
        inputView.setSelection(field.value.toString().length)
        postUpdateTextColor(field)
        inputView.addTextChangedListener(this)
    }

    private fun postUpdateTextColor(field: NumberField) {
        validator?.let {
            if(it.isValid(field)) {
                inputView.setTextColor(validTextColor)
            }else{
                inputView.setTextColor(invalidTextColor)
            }
        }
    }

    private val invalidTextColor: Int
        get() = invalidColorLazy.value

    private val validTextColor: Int
        get() = validColorLazy.value

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // Parsing follows the default locale and reads from the start of the text. An empty or
        // non-numeric box leaves the field and color untouched, while a numeric prefix counts, so
        // "12x" gives 12.
        val number: Number? = try {
            NumberFormat.getInstance().parse(s.toString())
        } catch (e: Exception) {
            null
        }
        if (number != null) {
            currentField?.let {
                val updated = it.copy(value = number)
                postUpdateTextColor(updated)
                changeListener?.onFieldChanged(updated)
            }
        }
    }

    override fun setFieldChangeListener(listener: FieldChangeListener) {
        changeListener = listener
    }
}
