package com.albevo.feature_pre_order_preference.ui.suggestion

/**
 * Callbacks for search interactions; onSuggestionClick receives the tapped item's position.
 */
interface SearchCallbacks {
    fun onSearch()

    fun onCloseSearch()

    fun onFocusChange(isFocused: Boolean)

    fun onSuggestionClick(index: Int)

    fun onClearSearch()

    fun onExit()
}
