/*
 * Couples a product's info with the branch info it belongs to.
 */
package app.cart4

data class ValvabexBranchRelatedProductInfo(
    val productInfo: ValvabexProductInfo,
    val branchInfo: ProductBranchInfo
)
