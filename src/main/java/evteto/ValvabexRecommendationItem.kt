package evteto

import app.cart4.ValvabexBranchRelatedProductInfo as BranchProductInfo
import app.cart4.ValvabexProductItem

/**
 * Pairs a valvabex product entry with the branch product info it was built from.
 */
data class ValvabexRecommendationItem(
    val productItem: ValvabexProductItem,
    val productInfo: BranchProductInfo
)
