/*
 * Callback that receives an updated copy of the field a view edited.
 */
package app.form.ui

import fields.ValueField

fun interface FieldChangeListener {
  fun onFieldChanged(field: ValueField)
}
