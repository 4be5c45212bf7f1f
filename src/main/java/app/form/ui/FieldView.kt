/*
 * Common contract letting a form field view store one change listener.
 */
package app.form.ui

interface FieldView {
  fun setFieldChangeListener(listener: FieldChangeListener)
}
