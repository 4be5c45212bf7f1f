/*
 * Describes a product card's availability and the reason it is unavailable, with nested product
 * and branch objects decoded from JSON.
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields accept JSON null.
 */
@Serializable
data class ValvabexProductCardInfoDto(
    @SerialName("is_available")
    val isAvailable: Boolean?,

    @SerialName("unavailable_reason")
    val unavailableReason: String?,

    @SerialName("product_info")
    val productInfo: ValvabexProductInfoDto?,

    @SerialName("branch_info")
    val branchInfo: ProductBranchInfoDto?
)
