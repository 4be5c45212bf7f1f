/*
 * Shows one ObjectField as a vertical label over an editable text box whose raw text becomes the
 * field's value. bind stores the field and an optional validator, fills the box and colors the
 * text. From then on, every edit produces a copy of the field holding the new text, recolors it,
 * and passes it to the listener set through setFieldChangeListener. Nothing is reported until bind
 * has supplied a field.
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
import fields.ObjectField

class ObjectFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FieldView, TextWatcher {
    private val labelView: TextView
    private val inputView: EditText
    private var currentField: ObjectField? = null

    /**
     * Both colors are resolved from resources on first use. With PUBLICATION, threads racing on
     * first access may each compute a value, but all of them then read the single stored one.
     */
    private val validColorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        ContextCompat.getColor(context, Colors.validText)
    }

    private val invalidColorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        ContextCompat.getColor(context, Colors.invalidText)
    }

    private var validator: ObjectFieldValidator? = null
    private var changeListener: FieldChangeListener? = null

    init {
        inflate(context, Layouts.objectField, this)
        orientation = VERTICAL
        labelView = findViewById(Ids.label)
        inputView = findViewById(Ids.input)
    }

    override fun bind(field: ObjectField, fieldValidator: FieldValidator?) {
        currentField = field
        validator = fieldValidator as? ObjectFieldValidator
        labelView.text = field.label
        // The watcher is off while setText runs, so loading the field's value is not sent back as
        // an edit.
        inputView.removeTextChangedListener(this)
        inputView.setText(field.value)
        inputView.setSelection(field.value.length)
        postUpdateTextColor(field)
        inputView.addTextChangedListener(this)
    }

    private fun postUpdateTextColor(field: ObjectField) {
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
        // No parsing is done here: any text is accepted, and an empty box yields an empty-string
        // value.
        val string: String = s.toString()
        currentField?.let {
            val updated = it.copy(value = string)
            postUpdateTextColor(updated)
            changeListener?.onFieldChanged(updated)
        }
    }

    override fun setFieldChangeListener(listener: FieldChangeListener) {
        changeListener = listener
    }
}
