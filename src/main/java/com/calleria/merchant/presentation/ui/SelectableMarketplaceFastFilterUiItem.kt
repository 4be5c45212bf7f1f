/*
 * Pairs a fast filter with a selected flag. Equality and hashing cover both fields, so the diff
 * callback's content check treats a selection toggle on the same filter as a change.
 */
package com.calleria.merchant.presentation.ui

import filter.FastFilter2

/**
 * Wrapper for [FastFilter2] used for filters that have no additional parameters except their selection status.
 */
class SelectableMarketplaceFastFilterUiItem(
    override val data: FastFilter2,
    private val selected: Boolean,
) : MarketplaceFastFilterUiItem(data) {

    val isSelected: Boolean get() = selected

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableMarketplaceFastFilterUiItem) return false

        // Data and the flag are compared separately, so two items for the same filter are unequal
        // when only selected differs. hashCode mixes the same two fields to stay consistent with
        // this.
        if (data != other.data) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = data.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectableMarketplaceFastFilterUiItem(data=$data, isSelected=$selected)"
    }
}
