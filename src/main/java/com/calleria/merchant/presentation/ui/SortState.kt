/*
 * Sort status for SortIndicator: default, or applied with a label.
 */
package com.calleria.merchant.presentation.ui

sealed interface SortState {
    data object Default : SortState
    data class Applied(val text: String) : SortState
}
