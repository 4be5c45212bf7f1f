/*
 * Support settings: available types, active and visible flags, plus a value range.
 */
package app.support.model

class SupportConfig(
    val supportTypes: List<SupportType>,
    val active: Boolean,
    val visible: Boolean,
    val minValue: Double,
    val maxValue: Double
)
