/*
 * Holds loading and notified flags, both false by default.
 */
package com.calleria.feature_order.orderTracking.presentation

data class TaldeTecNotifyState(
    val isLoading: Boolean = false,
    val isNotified: Boolean = false
)
