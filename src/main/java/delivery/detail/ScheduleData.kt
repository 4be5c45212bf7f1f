/*
 * Pairs a tariff id with a pickup time string for scheduling.
 */
package delivery.detail

data class ScheduleData(
    val tariffId: Int,
    val pickUpTime: String,
)
