/*
 * One settings row: its type, its subtitle, its on/off state and whether it can be toggled
 * (toggling is enabled by default).
 */
package com.calleria.forefront.account.presentation.subscription

data class SubscriptionData(
    val type: SubscriptionType,
    val description: String,
    val checked: Boolean,
    val enabled: Boolean = true
) {
    override fun toString(): String {
        return "SubscriptionData(type=${type}, description=${description}, isChecked=${checked}, isEnabled=${enabled})"
    }
}
