/*
 * Delivery-time state for a sub-cart; the message, estimation and scheduled slot may each be
 * absent.
 */
package valvabex

import app.cart4.EstimationTimeData

data class SubCartDeliveryTimeUiData(
    val selectDeliveryTimeMessage: String?,
    val estimationTimeData: EstimationTimeData?,
    val scheduledTimeSlot: String?,
    val allowedToSchedule: Boolean
)
