package app.form.ui

import fields.NumberValueField

/**
 * Validator for number fields.
 */
interface NumberFieldValidator : FieldValidator {
  /**
   * Called with each parsed value and on bind.
   */
  fun isValid(field: NumberValueField): Boolean
}
