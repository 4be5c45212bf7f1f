/*
 * Wraps a failure with a message, keeping the original error as its cause.
 */
package com.calleria.feature_order.orderTracking.presentation

internal class OrderTrackingMapUpdateException(
    message: String,
    cause: Throwable,
) : Exception(message, cause)
