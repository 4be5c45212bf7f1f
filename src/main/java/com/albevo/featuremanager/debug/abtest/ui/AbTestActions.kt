/*
 * Picks a validator for a form field by looking up the field's key and casting the result to the
 * validator class that fits the field's kind; a missing key or a validator of another class gives
 * null.
 */
package com.albevo.featuremanager.debug.abtest.ui

import app.form.ui.FieldValidator
import app.form.ui.NumberFieldValidator
import app.form.ui.ReadOnlyFieldValidator
import app.form.ui.SelectFieldValidator
import app.form.ui.TextFieldValidator
import fields.BooleanValueField
import fields.NumberValueField
import fields.ObjectValueField
import fields.StringReadOnlyValueField
import fields.StringValueField
import fields.ValueField

class AbTestActions {

    private val validators: Map<String, FieldValidator> = mapOf()

    /**
     * Boolean fields never get a validator, whatever the map holds.
     */
    fun findValidator(featureField: ValueField) = when (featureField) {
        is BooleanValueField -> null
        is NumberValueField -> validators[featureField.key] as? NumberFieldValidator
        is StringValueField -> validators[featureField.key] as? SelectFieldValidator
        is StringReadOnlyValueField -> validators[featureField.key] as? ReadOnlyFieldValidator
        is ObjectValueField -> validators[featureField.key] as? TextFieldValidator
    }
}
