package app.form.ui

/**
 * A check of one field's value; each kind of field view takes its own kind of validator.
 */
interface FieldValidator
