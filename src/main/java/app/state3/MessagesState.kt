/*
 * Describes tariff info messages as a full list, as only a count, or hidden.
 */
package app.state3

import ordering.TariffInfoMessage

sealed class MessagesState {

    /**
     * Unlike Hide, this and MessageCount are plain classes, so equality is by identity.
     */
    class MessagesList(
        val messages: List<TariffInfoMessage>
    ) : MessagesState()

    class MessageCount(
        val count: Int
    ) : MessagesState()

    data object Hide : MessagesState()
}
