/*
 * Serializable choice holding a name, with nameAr read from name_ar.
 */
package groupOrder.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChoiceDto(
    val name: String,
    @SerialName("name_ar")
    val nameAr: String
)
