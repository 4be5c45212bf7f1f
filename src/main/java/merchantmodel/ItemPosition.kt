package merchantmodel

/**
 * Where a changed item of the home list stands: its position in the list and, for an entry inside a
 * carousel, its position there (null for a top-level entry).
 */
data class ItemPosition(val position: Int, val childPosition: Int?)
