/*
 * Declares a validity check for string fields, used by the picker view.
 */
package app.form.ui

import fields.StringValueField

interface SelectFieldValidator : FieldValidator {
  fun isValid(field: StringValueField): Boolean
}
