/*
 * Declares the user-event callbacks: item check toggles, keyed option selection, and dismiss,
 * refresh, confirm and cancel actions.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import orderitems.HorizontalOrderItem

interface MadeDecisionCallbacks {
    fun onItemToggled(checked: Boolean, item: HorizontalOrderItem)
    fun onOptionSelected(optionKey: String, selectedValue: String)
    fun onDismiss()
    fun onRefresh()
    fun onConfirm()
    fun onCancel()
}
