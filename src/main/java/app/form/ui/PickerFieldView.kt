/*
 * Edits a string form field as free text. bind shows the field's key and value. After each text
 * change the view copies the field with the new text, recolors the input through a
 * SelectFieldValidator if one was given, and notifies the listener. Every edit is reported, an
 * empty string included.
 */
package app.form.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import fields.StringValueField

/**
 * Picker field input.
 */
class PickerFieldView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), FieldView, TextWatcher {

  init {
    inflate(context, R.layout.pickerField, this)
    orientation = VERTICAL
  }

  private val validColorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { context.validTextColor() }
  private val invalidColorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { context.invalidTextColor() }

  private val label: TextView = findViewById(R.id.label)
  private val input: EditText = findViewById(R.id.input)

  private var listener: FieldChangeListener? = null
  private var field: StringValueField? = null
  private var validator: SelectFieldValidator? = null

  override fun setFieldChangeListener(listener: FieldChangeListener) {
    this.listener = listener
  }

  fun bind(field: StringValueField, validator: FieldValidator?) {
    this.field = field
    // Only a SelectFieldValidator is kept. Any other validator, or null, disables coloring.
    this.validator = validator as? SelectFieldValidator
    label.text = field.key
    // Removing the watcher around setText keeps the bound value from being reported as an edit; it
    // is re-added at the end.
    input.removeTextChangedListener(this)
    input.setText(field.value)
    // Places the cursor after the loaded text.
    input.setSelection(field.value.length)
    updateValidity(field)
    input.addTextChangedListener(this)
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

  override fun afterTextChanged(s: Editable) {
    // Edits arriving before bind are dropped, because field is still null.
    field?.let {
      val updated = it.copy(value = s.toString())
      updateValidity(updated)
      listener?.onFieldChanged(updated)
    }
  }

  private fun updateValidity(field: StringValueField) {
    validator?.let {
      if (it.isValid(field)) {
        input.setTextColor(validTextColor)
      } else {
        input.setTextColor(invalidTextColor)
      }
    }
  }

  private val validTextColor get() = validColorLazy.value
  private val invalidTextColor get() = invalidColorLazy.value

  private fun Context.invalidTextColor() = ContextCompat.getColor(this, R.color.invalid)
  private fun Context.validTextColor() = ContextCompat.getColor(this, R.color.valid)
}
