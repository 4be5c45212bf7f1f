/*
 * Common contract through which InfoMessageMapper dispatches raw message JSON.
 */
package app.infomessage.mapping

import app.delivery.messages.AddressInfo
import kotlinx.serialization.json.JsonElement

interface MessageMapper {
    fun map(messageJson: JsonElement): AddressInfo
}
