package grouporder.ui

/**
 * One block of the group-order cart list: a member's items, the voucher/cutlery block or the
 * loading placeholder.
 */
sealed interface GroupOrderBlock
