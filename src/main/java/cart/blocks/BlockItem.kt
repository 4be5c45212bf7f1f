package cart.blocks

/**
 * One block of the valvabex cart list: a cart block (BaseCartBlock) or the loading placeholder.
 */
sealed interface BlockItem
