/*
 * Collects settings for a monitoring instance and builds it on an events queue created with the
 * builder, so every build from one builder shares that queue.
 */
package com.obnerel.albevo.monitoring

import com.obnerel.albevo.monitoring.uploader.Uploader
import eventqueue.BoundedEventQueue
import eventqueue.EventQueue

class MonitoringBuilder {

    private val storage: EventQueue = BoundedEventQueue()
    private var uploader: Uploader? = null
    private var flushIntervalSeconds: Int? = null


    fun build(): Monitoring {
        // An uploader is required. The flush interval is optional and otherwise stays at the
        // instance default.
        val uploader = uploader
            ?: throw IllegalStateException("Events uploader not set")

        val impl = MonitoringImpl(
            eventsStorage = storage,
            eventsUploader = uploader
        )
        flushIntervalSeconds?.let { impl.setFlushIntervalSeconds(it) }

        return impl
    }

    fun setFlushIntervalSeconds(intervalSeconds: Int) = apply {
        this.flushIntervalSeconds = intervalSeconds
    }

    fun setEventsUploader(eventsUploader: Uploader) = apply {
        this.uploader = eventsUploader
    }
}
