/*
 * Pairs one member's group order data with its item rows.
 */
package grouporder.ui

data class GroupOrderItemBlock(
    val itemData: GroupOrderUiData,
    val items: List<GroupOrderItem>,
) : GroupOrderBlock
