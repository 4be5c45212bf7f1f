/*
 * Shows one ReadOnlyStringFeatureField as a vertical label over a plain text value the user cannot
 * edit. bind stores the field and an optional validator, copies the label and value into the two
 * text views, and colors the value by validity. There is no text watcher, so the display only
 * changes when bind is called again.
 */
package com.albevo.featuremanager.debug.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import resources.Colors
import resources.Ids
import resources.Layouts
import fields.ReadOnlyStringFeatureField

class StringReadOnlyFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FieldView {
    private val labelView: TextView
    private val valueView: TextView
    private var currentField: ReadOnlyStringFeatureField? = null

    /**
     * Colors are resolved once, on first use, with no locking.
     */
    private val validColorLazy =lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(context, Colors.validText)
    }

    private val invalidColorLazy = lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(context, Colors.invalidText)
    }

    private var validator: MarkerIconSource? = null
    private var changeListener: FieldChangeListener? = null

    init {
        inflate(context, Layouts.readOnlyStringField, this)
        orientation = VERTICAL
        labelView = findViewById(Ids.label)
        valueView = findViewById(Ids.value)
    }

    override fun bind(field: ReadOnlyStringFeatureField, fieldValidator: FieldValidator?) {
        currentField = field
        // A validator of any other type leaves this null, and the value then keeps its previous
        // color.
        validator = fieldValidator as? MarkerIconSource
        labelView.text = field.label
        valueView.text = field.value
        postUpdateTextColor(field)
    }

    private fun postUpdateTextColor(field: ReadOnlyStringFeatureField) {
        validator?.let {
            if(it.isValid(field)) {
                valueView.setTextColor(validTextColor)
            }else{
                valueView.setTextColor(invalidTextColor)
            }
        }
    }

    private val invalidTextColor: Int
        get() = invalidColorLazy.value

    private val validTextColor: Int
        get() = validColorLazy.value

    override fun setFieldChangeListener(listener: FieldChangeListener) {
        changeListener = listener
    }
}
