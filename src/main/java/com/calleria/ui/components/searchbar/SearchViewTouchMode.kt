/*
 * Names the two touch modes of the search view: clickable or editable.
 */
package com.calleria.ui.components.searchbar

enum class SearchViewTouchMode {
    CLICKABLE,
    EDITABLE,
}
