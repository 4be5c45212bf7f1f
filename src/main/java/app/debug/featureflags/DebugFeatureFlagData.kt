/*
 * Holds one feature flag entry: its key, value fields, title, optional description and checked
 * state.
 */
package app.debug.featureflags

import fields.ValueField

data class DebugFeatureFlagData(
    val featureFlagKey: String,
    val featureFlagFields: List<ValueField>,
    val title: String,
    val description: String?,
    val isChecked: Boolean,
)
