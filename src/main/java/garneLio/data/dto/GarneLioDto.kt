/*
 * Serializable holder for an optional list of related-product recommendations, which may be absent
 * (null).
 */
package garneLio.data.dto

import valvabex.dto.ValvabexBranchRelatedProductInfoDto
import kotlinx.serialization.Serializable

@Serializable
data class GarneLioDto(
    val recommendations: List<ValvabexBranchRelatedProductInfoDto>?
)
