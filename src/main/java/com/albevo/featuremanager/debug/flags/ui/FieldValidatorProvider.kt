/*
 * Hands out validators for flag fields by field key, returning one only when the registered
 * validator has the type that field's view expects. The two registered keys hold read-only
 * validators that check a field's value against fixed bounds.
 */
package com.albevo.featuremanager.debug.flags.ui

import app.form.ui.FieldValidator
import app.form.ui.NumberFieldValidator
import app.form.ui.ReadOnlyFieldValidator
import app.form.ui.SelectFieldValidator
import app.form.ui.TextFieldValidator
import app.util.version.VersionComparator
import fields.BooleanValueField
import fields.NumberValueField
import fields.ObjectValueField
import fields.StringReadOnlyValueField
import fields.StringValueField
import fields.ValueField

class FieldValidatorProvider {

    /**
     * Keyed by ValueField.key; fields whose key is not listed get no validator.
     */
    private val validators = mapOf<String, FieldValidator>(
        "min_version_code" to ReadOnlyFieldValidator {
            isValidMinVersionCode(it)
        },
        "min_version_name" to ReadOnlyFieldValidator {
            isValidMinVersionName(it)
        },
    )

    /**
     * Boolean fields always get null; for the other types, as? yields null when the key is absent
     * or its validator is of another type, so a StringReadOnlyValueField keyed "min_version_code"
     * gets its ReadOnlyFieldValidator.
     */
    fun getValidator(featureField: ValueField): FieldValidator? {
        return when (featureField) {
            is BooleanValueField -> null
            is NumberValueField -> validators[featureField.key] as? NumberFieldValidator
            is StringValueField -> validators[featureField.key] as? SelectFieldValidator
            is StringReadOnlyValueField -> validators[featureField.key] as? ReadOnlyFieldValidator
            is ObjectValueField -> validators[featureField.key] as? TextFieldValidator
        }
    }

    /**
     * For the version code, a value of "1000" passes because 1643 >= 1000, "2000" fails, and "-5"
     * passes through the non-positive branch.
     */
    companion object {
        // A non-positive minimum is always accepted.
        private fun isValidMinVersionCode(field: StringReadOnlyValueField): Boolean =
            field.value.toInt().let { versionCode -> versionCode <= 0 || 1643 >= versionCode }

        private fun isValidMinVersionName(field: StringReadOnlyValueField): Boolean =
            VersionComparator.compare("3.41.0", field.value) >= 0
    }

}
