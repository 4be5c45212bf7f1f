/*
 * Edits a numeric form field. bind fills the label and input from a NumberValueField. Each later
 * text change is parsed with the default-locale NumberFormat, copied into the field and sent to
 * the listener. When the validator is a NumberFieldValidator, it colors the input as valid or
 * invalid, both on bind and on every parsed edit. Edits are reported only after bind, because
 * afterTextChanged returns early while no field is bound.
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
import fields.NumberValueField
import java.text.NumberFormat

/**
 * Number field input.
 */
class NumberFieldView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), FieldView, TextWatcher {

  /**
   * Inflation must come first: Kotlin runs initializers in declaration order, so the findViewById
   * properties below depend on the layout already being attached.
   */
  init {
    inflate(context, R.layout.numberField, this)
    orientation = VERTICAL
  }

  private val validColorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { context.validTextColor() }
  private val invalidColorLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { context.invalidTextColor() }

  private val label: TextView = findViewById(R.id.label)
  private val input: EditText = findViewById(R.id.input)

  private var listener: FieldChangeListener? = null
  private var field: NumberValueField? = null
  private var validator: NumberFieldValidator? = null

  override fun setFieldChangeListener(listener: FieldChangeListener) {
    this.listener = listener
  }

  fun bind(field: NumberValueField, validator: FieldValidator?) {
    this.field = field
    // The safe cast turns a validator of any other type into null, which disables coloring.
    this.validator = validator as? NumberFieldValidator
    label.text = field.key

    // The watcher is detached while setText runs, so loading the bound value is not echoed to the
    // listener as a user edit.
    input.removeTextChangedListener(this)
    val value = field.value.toString()
    input.setText(value)
    input.setSelection(value.length)
    updateValidity(field)
    input.addTextChangedListener(this)
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

  /**
   * Text that cannot be parsed, such as an empty input, becomes null and is ignored, so neither
   * color nor listener is touched. Parsing stops at the first invalid character, so "12abc" is
   * reported as 12.
   */
  override fun afterTextChanged(s: Editable) {
    val number = try {
      NumberFormat.getInstance().parse(s.toString())
    } catch (ignored: Exception) {
      null
    }
    val field = field ?: return
    if (number != null) {
      val updated = field.copy(value = number)
      updateValidity(updated)
      listener?.onFieldChanged(updated)
    }
  }

  private fun updateValidity(field: NumberValueField) {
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
