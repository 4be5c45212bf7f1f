/*
 * Shows a boolean field as a labelled switch. Each toggle sends the listener a copy of the bound
 * field holding the new checked state.
 */
package app.form.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import fields.BooleanValueField

class ToggleFieldView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), FieldView {

  init {
    inflate(context, R.layout.toggleField, this)
    orientation = VERTICAL
  }

  private val label: TextView = findViewById(R.id.label)
  private val toggle: SwitchCompat = findViewById(R.id.toggle)

  fun setField(field: BooleanValueField) {
    label.text = field.key

    // Clearing the switch listener first keeps isChecked from reporting the bound value as a
    // change.
    toggle.setOnCheckedChangeListener(null)
    toggle.isChecked = field.value
    // The lambda captures this field, so every toggle copies it rather than the previous result.
    toggle.setOnCheckedChangeListener { _, isChecked ->
      listener?.onFieldChanged(field.copy(value = isChecked))
    }
  }

  private var listener: FieldChangeListener? = null

  override fun setFieldChangeListener(listener: FieldChangeListener) {
    this.listener = listener
  }
}
