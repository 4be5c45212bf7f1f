/*
 * Tip value for a preorder, with custom and selected flags.
 */
package app.cart

data class PreorderTip(val value: Int, val isCustom: Boolean, val isSelected: Boolean)
