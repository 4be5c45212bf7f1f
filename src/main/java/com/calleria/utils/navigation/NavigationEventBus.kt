/*
 * Delivers one-shot navigation events through a buffered channel exposed as a flow, so each event
 * reaches only one collector.
 */
package com.calleria.utils.navigation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class NavigationEventBus<T> : NavigationEvents<T> {
    private val eventChannel = Channel<T>(Channel.BUFFERED)

    override val eventFlow: Flow<T> = eventChannel.receiveAsFlow()

    override suspend fun emit(event: T) {
        eventChannel.send(event)
    }
}
