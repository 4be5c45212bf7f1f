/*
 * Serializable triple of nullable strings for a name, value and type.
 */
package app.order.snoosend

import kotlinx.serialization.Serializable

@Serializable
data class NameValueType(
    val name: String?,
    val value: String?,
    val type: String?
)
