/*
 * Edits a text form field backed by an ObjectValueField. bind loads the key and value into the
 * label and input. Each later edit copies the field with the new text, recolors the input through
 * a TextFieldValidator if one is bound, and passes the copy to the listener. The stored field is
 * never replaced, so every copy starts from the originally bound field rather than from the
 * previous edit.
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
import fields.ObjectValueField

/**
 * Text field input.
 */
class TextFieldView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), FieldView, TextWatcher {

  init {
    inflate(context, R.layout.textField, this)
    orientation = VERTICAL
  }

  /**
   * Each color is looked up once on first use and then cached.
   */
  private val validColorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { context.validTextColor() }
  private val invalidColorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { context.invalidTextColor() }

  private val label: TextView = findViewById(R.id.label)
  private val input: EditText = findViewById(R.id.input)

  private var listener: FieldChangeListener? = null
  private var field: ObjectValueField? = null
  private var validator: TextFieldValidator? = null

  override fun setFieldChangeListener(listener: FieldChangeListener) {
    this.listener = listener
  }

  fun bind(field: ObjectValueField, validator: FieldValidator?) {
    this.field = field
    // The safe cast drops validators of other types, which disables coloring.
    this.validator = validator as? TextFieldValidator
    label.text = field.key
    // Detaching the watcher while loading the value keeps bind from reporting it as an edit.
    input.removeTextChangedListener(this)
    input.setText(field.value)
    input.setSelection(field.value.length)
    updateValidity(field)
    input.addTextChangedListener(this)
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

  override fun afterTextChanged(s: Editable) {
    val text = s.toString()
    // Nothing is reported until bind assigns a field.
    val field = field ?: return
    val updated = field.copy(value = text)
    updateValidity(updated)
    listener?.onFieldChanged(updated)
  }

  private fun updateValidity(field: ObjectValueField) {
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
