/*
 * Implements the six overridden MadeDecisionCallbacks methods with empty bodies, so passing it
 * makes selections, toggles, confirm, cancel, dismiss and refresh do nothing.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import orderitems.HorizontalOrderItem

/**
 * No-op implementation of [MadeDecisionCallbacks].
 */
object NoOpDecisionListener : MadeDecisionCallbacks {
    override fun onOptionSelected(suggestedProductId: String, productId: String) {}
    override fun onItemToggled(isSelected: Boolean, item: HorizontalOrderItem) {}
    override fun onConfirm() {}
    override fun onCancel() {}
    override fun onDismiss() {}
    override fun onRefresh() {}
}
