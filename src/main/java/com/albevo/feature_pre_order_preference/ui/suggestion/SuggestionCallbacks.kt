package com.albevo.feature_pre_order_preference.ui.suggestion

/**
 * Callbacks of the replacement suggestion sheet; onSelectItem receives the tapped product's id.
 */
interface SuggestionCallbacks {
    fun onClose()

    fun onTryAgain()

    fun onRefundSelectionChanged(isChecked: Boolean)

    fun onSelectItem(id: Int)

    fun onConfirm()

    fun onSearch()
}
