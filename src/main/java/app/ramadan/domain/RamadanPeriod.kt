/*
 * Holds a period's optional time zone, its begin and end strings, and three texts.
 */
package app.ramadan.domain

import com.calleria.domain.entity.RamadanTimeZone

class RamadanPeriod(
	val timeZone: RamadanTimeZone?,
	val begin: String,
	val end: String,
	val label: String?,
	val subtitle: String,
	val nextRangeText: String
)
