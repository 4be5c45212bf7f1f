package app.base.viewmodel

import androidx.lifecycle.Observer
import java.util.Queue

/**
 * Abstract class to implement a custom observer for the [MessageQueue].
 * Implementers of this abstract class should implement UI control to handle the event.
 *
 * @see [MessageQueue]
 * @see [QueuedEvent]
 *
 */
abstract class QueueObserver : Observer<Queue<QueuedEvent>> {

    /**
     * Drains the whole queue, so each event is handled once even if several were enqueued before
     * delivery. A later observer receives the same, now empty, queue.
     */
    override fun onChanged(events: Queue<QueuedEvent>) {
        while (!events.isEmpty()) {
            handle(events.remove())
        }
    }

    /**
     * Abstract method to be implemented for the consumers of this class to handle the emitted event.
     *
     * @param event Emitted event to be handled in UI.
     */
    abstract fun handle(event: QueuedEvent)
}
