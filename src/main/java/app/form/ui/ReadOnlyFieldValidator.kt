/*
 * Declares a validity check for read-only string fields, used to color them.
 */
package app.form.ui

import fields.StringReadOnlyValueField

fun interface ReadOnlyFieldValidator : FieldValidator {
  fun isValid(field: StringReadOnlyValueField): Boolean
}
