package com.calleria.core.merchant.ui.filter.widgets

/**
 * The block of the filter screen a filter item belongs to: the main chips, the delivery options
 * or the price levels (FiltersFragmentV2 titles the last two).
 */
enum class FilterCategoryType {
    MAIN,
    DELIVERY_OPTIONS,
    PRICE,
}
