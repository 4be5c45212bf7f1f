/*
 * Describes a branch as a kotlinx.serialization type mapping snake_case JSON keys to nullable
 * camelCase properties.
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductBranchInfoDto(
    val id: String?,
    @SerialName("legacy_id")
    val legacyId: Int?,
    @SerialName("business_unit_id")
    val businessUnitId: String?,
    @SerialName("english_name")
    val englishName: String?
)
