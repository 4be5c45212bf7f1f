/*
 * Holds an item's index, optional group id and selected flag.
 */
package app.selection

class ItemSelection(val index: Int, val groupId: Int?, val selected: Boolean)
