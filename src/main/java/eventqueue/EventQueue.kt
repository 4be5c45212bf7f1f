/*
 * Contract for a monitoring-event buffer: producers offer events, consumers drain bounded batches.
 */
package eventqueue

import app.monitoring.MonitoringEvent

interface EventQueue {
    fun offer(event: MonitoringEvent): Boolean
    fun drain(maxBatchSize: Int): List<MonitoringEvent>
}
