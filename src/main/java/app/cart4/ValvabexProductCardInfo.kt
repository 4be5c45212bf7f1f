/*
 * Product card state: an availability flag, an optional reason, and product and branch info.
 */
package app.cart4

data class ValvabexProductCardInfo(
    val isAvailable: Boolean,
    val unavailableReason: String?,
    val productInfo: ValvabexProductInfo,
    val branchInfo: ProductBranchInfo
)
