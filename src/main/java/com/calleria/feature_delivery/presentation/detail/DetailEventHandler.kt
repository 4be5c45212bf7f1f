package com.calleria.feature_delivery.presentation.detail

/**
 * Handler for delivery detail events.
 * Forwards each event to the fragment.
 */
internal class DetailEventHandler(private val receiver: DeliveryDetailFragment) : suspend (DetailEvent) -> Unit {
        /**
         * Passes the event to the fragment's event handling.
         */
        override suspend fun invoke(event: DetailEvent) {
            // Suspends until the fragment has handled the event, so the collector takes the next
            // event only afterwards.
            receiver.handleEvent(event)
        }
    }
