/*
 * Holds one decoded block: its id, name, label, layout_type string and list of box DTOs, each
 * nullable.
 */
package app.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SuperAppBlockDto(
    val id: Int?,
    val name: String?,
    val label: LabelDto?,
    @SerialName("layout_type") val layoutType: String?,
    val items: List<SuperAppBoxDto>?
)
