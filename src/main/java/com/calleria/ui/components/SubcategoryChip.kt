/*
 * Value type for one chip; ChipsList shows its text and passes the whole item to click callbacks.
 */
package com.calleria.ui.components

data class SubcategoryChip(
	val id: Int,
	val text: String,
	val parentId: Int,
)
