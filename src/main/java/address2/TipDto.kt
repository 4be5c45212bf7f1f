/*
 * Wraps a nullable tip amount; unlike the others, it isn't a data class.
 */
package address2

import kotlinx.serialization.Serializable

@Serializable
class TipDto(
    val amount: Double?
)
