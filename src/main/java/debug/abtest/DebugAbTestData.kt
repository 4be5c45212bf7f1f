/*
 * Immutable row holding a feature flag key, an A/B test key, its value fields, a title and a
 * checked state.
 */
package debug.abtest

import fields.ValueField

data class DebugAbTestData(
    val featureFlagKey: String,
    val abTestKey: String,
    val abTestFields: List<ValueField>,
    val title: String,
    val isChecked: Boolean,
    val description: String? = null,
)
