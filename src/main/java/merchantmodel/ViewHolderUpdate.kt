package merchantmodel

/**
 * One list row to redraw: [position] in the paged list, and [nestedPosition] inside that row's
 * horizontal list, or null when the row itself changed.
 */
data class ViewHolderUpdate(val position: Int, val nestedPosition: Int?)
