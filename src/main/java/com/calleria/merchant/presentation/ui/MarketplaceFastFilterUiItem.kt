package com.calleria.merchant.presentation.ui

import filter.FastFilter2

/**
 * Base UI wrapper for [FastFilter2] data model objects.
 */
sealed class MarketplaceFastFilterUiItem(open val data: FastFilter2) {
    /**
     * Both values are read from data on each access, so they follow whatever filter is wrapped.
     */
    val itemIds: List<Int> get() = data.dependentIds
    val id: Int get() = data.id
}
