package app.form.ui

import fields.ObjectValueField

/**
 * Validator for text fields.
 */
interface TextFieldValidator : FieldValidator {
  /**
   * Called on bind and after every edit, including empty text.
   */
  fun isValid(field: ObjectValueField): Boolean
}
