/*
 * Serializable wrapper holding the nullable text of an info message.
 */
package address2

import kotlinx.serialization.Serializable

@Serializable
data class InfoMessageTextDto(
    val text: String?
)
