/*
 * Shows one StringField as a vertical label over an editable text box and reports each edit as a
 * copy of that field. bind must come first: it stores the field and an optional validator, loads
 * the value with the watcher detached, and sets the text color. Each later change runs
 * afterTextChanged, which builds the copy, recolors the text by the copy's validity, and hands it
 * to the listener registered through setFieldChangeListener.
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
import fields.StringField

class StringFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FieldView, TextWatcher {
    private val labelView: TextView
    private val inputView: EditText
    private var currentField: StringField? = null

    private val validColorLazy: Lazy<Int> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        ContextCompat.getColor(context, Colors.validText)
    }
    private val invalidColorLazy: Lazy<Int> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        ContextCompat.getColor(context, Colors.invalidText)
    }

    /**
     * Null when bind received no validator or one that is not a StringFieldValidator, in which
     * case colors are never touched.
     */
    private var validator: StringFieldValidator? = null
    private var changeListener: FieldChangeListener? = null

    init {
        inflate(context, Layouts.stringField, this)
        orientation = VERTICAL
        labelView = findViewById(Ids.label)
        inputView = findViewById(Ids.input)
    }

    override fun bind(field: StringField, fieldValidator: FieldValidator?) {
        currentField = field
        validator = fieldValidator as? StringFieldValidator
        labelView.text = field.label
        inputView.removeTextChangedListener(this)
        inputView.setText(field.value)
        // The caret goes to the end of the loaded text, for example offset 3 for "abc", before the
        // watcher is reattached.
        inputView.setSelection(field.value.length)
        postUpdateTextColor(field)
        inputView.addTextChangedListener(this)
    }

    private fun postUpdateTextColor(field: StringField) {
        validator?.let {
            // Validity is judged on the field passed in, so during editing it checks the new text
            // rather than the bound value.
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

    /**
     * currentField is never replaced here, so each copy starts from the last bound field with only
     * its value changed to the current text.
     */
    override fun afterTextChanged(s: Editable) {
        currentField?.let {
            val updated = it.copy(value = s.toString())
            postUpdateTextColor(updated)
            changeListener?.onFieldChanged(updated)
        }
    }

    override fun setFieldChangeListener(listener: FieldChangeListener) {
        this.changeListener = listener
    }
}
