package app.base.viewmodel

import androidx.lifecycle.MutableLiveData
import java.util.LinkedList
import java.util.Queue

/**
 * A queue to hold events emitted by the ViewModel.
 */
class MessageQueue : MutableLiveData<Queue<QueuedEvent>>() {

    /**
     * The existing queue is mutated and reassigned, so events not yet drained are kept and
     * observers are notified.
     */
    fun enqueue(event: QueuedEvent) {
        val queue: Queue<QueuedEvent> = this.value ?: LinkedList()
        queue.add(event)
        value = queue
    }
}
