/*
 * Cart block for one sub-cart, bundling its branch, branch and delivery-time UI data, address
 * messages and items. Unlike its siblings, its type is not fixed but copied from itemData.id.
 */
package cart.blocks

import app.cart4.SubCartBranch
import app.delivery.messages.AddressInfo
import valvabex.ValvabexUiItem
import valvabex.SubCartBranchUiData
import valvabex.SubCartDeliveryTimeUiData

data class SubCartBlock(
    val isEditable: Boolean,
    val itemData: SubCartBranch,
    val branchData: SubCartBranchUiData,
    val deliveryTimeData: SubCartDeliveryTimeUiData,
    val infoMessages: List<AddressInfo>,
    val items: List<ValvabexUiItem>,
) : BaseCartBlock() {

    override val type = itemData.id
}
