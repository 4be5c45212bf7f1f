/*
 * One cart line pairs product info and quantity with availability, replaceability, both price
 * figures and branch info.
 */
package app.cart4

data class ValvabexItemInfo(
    val productInfo: ValvabexProductInfo,
    val productItem: ValvabexProductItem,
    val availability: ItemAvailability,
    val canBeReplaced: Boolean,
    val price: Double,
    val priceBeforeDiscount: Double,
    val branchInfo: SubCartBranchInfo
)
