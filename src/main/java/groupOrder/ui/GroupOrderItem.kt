package grouporder.ui

/**
 * One row inside a member's block of the group-order cart: an owner's menu entry or a guest's
 * line item.
 */
sealed interface GroupOrderItem
