/*
 * Serializable pair of nullable product info and branch info under "product_info" and
 * "branch_info".
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValvabexBranchRelatedProductInfoDto(
    @SerialName("product_info")
    val productInfo: ValvabexProductInfoDto?,
    @SerialName("branch_info")
    val branchInfo: ProductBranchInfoDto?,
)
