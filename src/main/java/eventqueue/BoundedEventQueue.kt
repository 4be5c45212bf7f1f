package eventqueue

import app.monitoring.MonitoringEvent
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A thread-safe, bounded event queue with a maximum size.
 * If the maximum size is exceeded, the oldest event will be dropped to make room.
 * @constructor Creates an instance of BoundedEventQueue.
 */
class BoundedEventQueue : EventQueue {
    /**
     * ConcurrentLinkedQueue lets producers and the drainer work without locking; size() walks the
     * whole queue, so each offer costs linear time.
     */
    private val queue = ConcurrentLinkedQueue<MonitoringEvent>()
    
    private companion object {
        // Capacity limit; with 500 queued events, each new offer first removes one.
        const val DEFAULT_MAX_SIZE = 500
    }

    /**
     * Offers an event to the queue.
     * @param event The event to offer to the queue.
     * @return true if the event was added, false otherwise.
     */
    override fun offer(event: MonitoringEvent): Boolean {
        // The size check and the poll are separate steps, so concurrent offers can briefly push
        // the size past the limit.
        if (queue.size >= DEFAULT_MAX_SIZE) {
            queue.poll() // Drop oldest
        }
        return queue.offer(event)
    }

    /**
     * Drains the queue of up to [maxBatchSize] events.
     * @param maxBatchSize The maximum number of events to drain from the queue.
     * @return List of up to [maxBatchSize] events.
     */
    override fun drain(maxBatchSize: Int): List<MonitoringEvent> {
        return mutableListOf<MonitoringEvent>().apply {
            repeat(maxBatchSize) {
                // Stops early once the queue is empty, so fewer than maxBatchSize events may come
                // back; zero or a negative size returns an empty list.
                val event = queue.poll() ?: return@apply
                add(event)
            }
        }
    }
}
