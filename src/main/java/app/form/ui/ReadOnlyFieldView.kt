/*
 * Shows a read-only string field as a label plus a value text, with no input and no text watcher.
 * bind sets both texts and, when given a ReadOnlyFieldValidator, colors the value text as valid or
 * invalid.
 */
package app.form.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import fields.StringReadOnlyValueField

class ReadOnlyFieldView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), FieldView {

  /**
   * Inflating first lets the label and value lookups below find their views.
   */
  init {
    inflate(context, R.layout.readOnlyField, this)
    orientation = VERTICAL
  }

  /**
   * Each color is resolved on first use and then cached. NONE mode does no locking.
   */
  private val validColorLazy = lazy(LazyThreadSafetyMode.NONE) { context.validTextColor() }
  private val invalidColorLazy = lazy(LazyThreadSafetyMode.NONE) { context.invalidTextColor() }

  private val label: TextView = findViewById(R.id.label)
  private val value: TextView = findViewById(R.id.value)

  private var listener: FieldChangeListener? = null
  private var field: StringReadOnlyValueField? = null
  private var validator: ReadOnlyFieldValidator? = null

  override fun setFieldChangeListener(listener: FieldChangeListener) {
    this.listener = listener
  }

  fun bind(field: StringReadOnlyValueField, validator: FieldValidator?) {
    this.field = field
    // Any other validator type becomes null, which leaves the value text color as it was.
    this.validator = validator as? ReadOnlyFieldValidator
    label.text = field.key
    value.text = field.value
    updateValidity(field)
  }

  private fun updateValidity(field: StringReadOnlyValueField) {
    validator?.let {
      if (it.isValid(field)) {
        value.setTextColor(validTextColor)
      } else {
        value.setTextColor(invalidTextColor)
      }
    }
  }

  private val validTextColor get() = validColorLazy.value
  private val invalidTextColor get() = invalidColorLazy.value

  private fun Context.invalidTextColor() = ContextCompat.getColor(this, R.color.invalid)
  private fun Context.validTextColor() = ContextCompat.getColor(this, R.color.valid)
}
