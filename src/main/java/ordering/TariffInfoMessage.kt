/*
 * Attaches a message type to a plain message text.
 */
package ordering

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.entity.TariffInfoMessageType

data class TariffInfoMessage(
    val messageType: TariffInfoMessageType,
    val message: String
)
