/*
 * Immutable values for one Ramadan header; only the label may be null.
 */
package app.ramadan.ui

import com.calleria.domain.entity.RamadanTimeZone

class RamadanHeaderState(
    val ramadanTimeZone: RamadanTimeZone,
    val label: String?,
    val subtitle: String,
    val nextRangeText: String
)
