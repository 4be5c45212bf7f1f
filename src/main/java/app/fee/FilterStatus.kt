/*
 * Pairs a filter with a checked flag that is mutable yet still counts in equals and hashCode.
 */
package app.fee

data class FilterStatus(val filter: CategoryFilter, var isChecked: Boolean = false)
