/*
 * Serializable tag record whose fields are all nullable, so a null id or name decodes without
 * error.
 */
package galdaDor.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TagDto(
    @SerialName("id") val id: Int?,
    @SerialName("name") val name: String?,
    @SerialName("english_name") val englishName: String?
)
