/*
 * Holds optional selected and unselected tint values for a filter icon.
 */
package com.calleria.core.merchant.ui.filter.widgets

data class FilterIconTint(
    val selectedTint: Int? = null,
    val unselectedTint: Int? = null
)
