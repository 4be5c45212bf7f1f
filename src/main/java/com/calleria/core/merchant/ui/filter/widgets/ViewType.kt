package com.calleria.core.merchant.ui.filter.widgets

/**
 * How a filter chip is drawn; AS_IS shows the item as it is given.
 */
enum class ViewType {
    AS_IS,
}
