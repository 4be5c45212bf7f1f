package app.base.viewmodel

/**
 * Base interface that defines a role of a queued event.
 * All queueable events should extend this interface.
 *
 * @see [MessageQueue]
 * @see [QueueObserver]
 */
interface QueuedEvent
