/*
 * Data holder wrapping a list of branch-related product info items.
 */
package evteto

import app.cart4.ValvabexBranchRelatedProductInfo as BranchProductInfo

data class GarneLio(
    val items: List<BranchProductInfo>
)
