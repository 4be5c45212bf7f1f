/*
 * Decodes a JSON object holding one nullable integer orientation value.
 */
package merchant.data.entity

import kotlinx.serialization.Serializable

@Serializable
class OrientationKindDto(
    val orientation: Int?
)
