/*
 * Applies one edit at a time to the cart screen's list of blocks and returns the edited list
 * without changing the input list. Every method walks the blocks with map or mapNotNull. It
 * rebuilds, through copy, only the blocks that hold the targeted product or flag, and returns the
 * other block instances as they were; mapNotNull lets a sub-cart emptied by removal drop out.
 * Recommendation blocks change only while their state is Loaded, and only through withItems. After
 * a removal or a quantity change in an available SubCartBlock, the new mutable item list goes to
 * the shared CartItemQuantityBalancer before it becomes the block's items.
 */
package com.obnerel.albevo.valvabex.presentation

import cart.blocks.BaseCartBlock
import cart.blocks.BlockItem
import cart.blocks.DeliveryOptionsListBlock
import cart.blocks.DeliveryOptionsSwitcherBlock
import cart.blocks.LoadingStubBlock
import cart.blocks.RecommendationsBlock
import cart.blocks.SubCartBlock
import cart.blocks.UnavailableSubCartBlock
import app.cart4.ValvabexShortInfo
import app.cart4.ProductIdentity
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId
import valvabex.ValvabexUiItem
import valvabex.RecommendationValvabexDataUiItem
import valvabex.deliveryDays
import valvabex.itemDeliveryInfo
import valvabex.itemDeliveryTime
import valvabex.itemPrice
import recommendations.RecommendationsState
import app.cart6.sumByKey

/**
 * Holds only the balancer and keeps no block list, so edits build on each other only when a caller
 * passes one call's result into the next.
 */
class ValvabexBlockEditor(
    private val stockProcessor: CartItemQuantityBalancer
) {
    /**
     * Drops every item whose itemDeliveryInfo equals productIdentity from available and
     * unavailable sub-carts, and every recommendation whose itemPrice equals it. A sub-cart left
     * with no items maps to null, and mapNotNull removes it: a sub-cart [A] with A removed
     * disappears, while [A, B] becomes [B]. The when has no else branch, so a new BlockItem
     * subtype needs its own branch here.
     */
    fun removeProduct(
        blocks: List<BlockItem>,
        productIdentity: ProductIdentity,
    ): List<BlockItem> = blocks.mapNotNull { block ->
        when (block) {
            is LoadingStubBlock, is DeliveryOptionsListBlock, is DeliveryOptionsSwitcherBlock -> block

            is SubCartBlock -> {
                // Set as a side effect inside filterNot, which runs eagerly, so the flag is final
                // before the check below.
                var found = false
                // Turned into a MutableList before it is handed to adjustQuantities below.
                val items = block.items
                    .filterNot { item ->
                        val target = item.itemDeliveryInfo == productIdentity
                        if (target) found = true
                        target
                    }.toMutableList()

                // With no match, the original block instance is returned and the balancer is not
                // called.
                if (!found) {
                    block
                } else if (items.isNotEmpty()) {
                    // Runs only when at least one item was removed and some remain, before the
                    // list becomes the block's items.
                    stockProcessor.adjustQuantities(items)
                    block.copy(items = items)
                } else {
                    // Every item matched, so the whole sub-cart block is left out of the result.
                    null
                }
            }

            is UnavailableSubCartBlock -> {
                // Same filtering as for the available sub-cart, but unavailable items are never
                // passed to the balancer.
                var found = false
                val items = block.items.filterNot { item ->
                    val target = item.itemDeliveryInfo == productIdentity
                    if (target) found = true
                    target
                }

                if (!found) {
                    block
                } else if (items.isNotEmpty()) {
                    block.copy(items = items)
                } else {
                    null
                }
            }

            is RecommendationsBlock -> {
                // A Loading state has no items to filter and is left as is.
                when (val state = block.state) {
                    is RecommendationsState.Loading -> block
                    is RecommendationsState.Loaded -> {
                        var found = false
                        val items = state.items.filterNot { item ->
                            val target = item.itemPrice == productIdentity
                            if (target) found = true
                            target
                        }
                        // The block is copied even without a match, but the state is then the same
                        // object; only a match replaces the items through withItems.
                        block.copy(
                            state = if (found) state.withItems(items) else state
                        )
                    }
                }
            }
        }
    }

    /**
     * Marks the chosen delivery option by index in each list block and sets the checked flag on
     * each switcher block; other blocks pass through. List blocks match on optionId, while
     * switcher blocks match on id of the same selected value.
     */
    fun selectDeliveryOption(
        blocks: List<BlockItem>,
        selectedDeliveryOptionId: DeliveryOptionId.Selected,
    ): List<BlockItem> = blocks.map { block ->
        when (block) {
            is DeliveryOptionsListBlock -> {
                // indexOfFirst gives -1 when no entry has that optionId, so an option missing from
                // a list stores -1. For example, items with ids [x, y] and optionId y give index
                // 1.
                val selectedIndex = block.items
                    .indexOfFirst { it.id == selectedDeliveryOptionId.optionId }
                // Returns the same instance when the index is already correct.
                if (block.selectedIndex == selectedIndex) {
                    block
                } else {
                    block.copy(selectedIndex = selectedIndex)
                }
            }

            is DeliveryOptionsSwitcherBlock -> {
                // A switcher becomes unchecked when another option is selected, and it is checked
                // only when its own option id is the selected id.
                val checked = block.switcherOption.id == selectedDeliveryOptionId.id
                if (block.isChecked == checked) {
                    block
                } else {
                    block.copy(isChecked = checked)
                }
            }

            else -> block
        }
    }

    /**
     * Removes every BaseCartBlock whose type string equals blockId; more than one block may match,
     * and blocks of other classes are never removed here.
     */
    fun removeBlockById(
        blocks: List<BlockItem>,
        blockId: String,
    ): List<BlockItem> = blocks.mapNotNull { block ->
        when {
            block is BaseCartBlock && block.type == blockId -> null
            else -> block
        }
    }

    /**
     * Removes every available SubCartBlock whose itemData.id equals branchId; unavailable
     * sub-carts and all other blocks are kept.
     */
    fun removeBranchById(
        blocks: List<BlockItem>,
        branchId: String,
    ): List<BlockItem> = blocks.mapNotNull { block ->
        when {
            block is SubCartBlock && block.itemData.id == branchId -> null
            else -> block
        }
    }

    /**
     * Adds one to the quantity of each matching product in available sub-carts and loaded
     * recommendations; unavailable sub-carts, delivery option blocks and loading stubs are
     * unchanged. The new quantity is written into a copy of itemDeliveryTime, which is placed back
     * as productItem.
     */
    fun increaseProductQuantity(
        blocks: List<BlockItem>,
        productIdentity: ProductIdentity,
    ): List<BlockItem> = blocks.map { block ->
        when (block) {
            is SubCartBlock -> {
                var updated = false
                val items = block.items.map { item ->
                    val deliveryInfo = item.itemDeliveryTime
                    // Available sub-cart items match on itemDeliveryInfo, while recommendations
                    // below match on the productIdentity inside itemDeliveryTime.
                    if (item.itemDeliveryInfo != productIdentity) {
                        item
                    } else {
                        // For example, quantity 2 becomes 3; no upper bound is applied here.
                        val newDeliveryInfo = deliveryInfo.copy(
                            quantity = deliveryInfo.quantity.inc()
                        )
                        updated = true
                        item.copy(itemData = item.itemData.copy(productItem = newDeliveryInfo))
                    }
                }.toMutableList()
                if (updated) {
                    // The balancer runs only when an item changed, and it gets the whole item list
                    // including the increased item.
                    stockProcessor.adjustQuantities(items)
                    block.copy(items = items)
                } else {
                    block
                }
            }

            is RecommendationsBlock -> {
                when (val state = block.state) {
                    is RecommendationsState.Loading -> block

                    is RecommendationsState.Loaded -> {
                        var updated = false
                        val items = state.items.map { item ->
                            val deliveryInfo = item.itemDeliveryTime
                            if (deliveryInfo.productIdentity != productIdentity) {
                                item
                            } else {
                                val newDeliveryInfo = deliveryInfo.copy(
                                    quantity = deliveryInfo.quantity.inc()
                                )
                                updated = true
                                item.copy(
                                    item = item.item.copy(productItem = newDeliveryInfo)
                                )
                            }
                        }
                        block.copy(
                            state = if (updated) state.withItems(items) else state
                        )
                    }
                }
            }

            is UnavailableSubCartBlock -> block

            is DeliveryOptionsListBlock, is DeliveryOptionsSwitcherBlock, is LoadingStubBlock -> block
        }
    }


    /**
     * Subtracts one from each matching product's quantity, clamped at zero, in available sub-carts
     * and loaded recommendations. An item that reaches zero stays in its block with quantity 0,
     * because this method does not remove items.
     */
    fun decreaseProductQuantity(
        blocks: List<BlockItem>,
        productIdentity: ProductIdentity,
    ): List<BlockItem> = blocks.mapNotNull { block ->
        when (block) {
            is SubCartBlock -> {
                var modified = false
                val items = block.items.map { item ->
                    val deliveryInfo = item.itemDeliveryTime
                    // Matching uses itemDeliveryInfo here and the productIdentity inside
                    // itemDeliveryTime for recommendations, as in increaseProductQuantity.
                    when (item.itemDeliveryInfo == productIdentity) {
                        false -> item
                        true -> {
                            modified = true
                            // coerceAtLeast keeps the result non-negative: 1 becomes 0, and 0
                            // stays 0.
                            val deliveryTime = deliveryInfo.copy(
                                quantity = deliveryInfo.quantity.dec().coerceAtLeast(0)
                            )
                            item.copy(itemData = item.itemData.copy(productItem = deliveryTime))
                        }
                    }
                }.toMutableList()
                // With no match, the original instance is returned and the balancer is not called.
                if (!modified) {
                    block
                } else if (items.isNotEmpty()) {
                    // The balancer sees the decreased quantity, including an item that is now at
                    // zero.
                    stockProcessor.adjustQuantities(items)
                    block.copy(items = items)
                } else {
                    null
                }
            }

            is RecommendationsBlock -> {
                when (val state = block.state) {
                    is RecommendationsState.Loading -> block

                    is RecommendationsState.Loaded -> {
                        var modified = false
                        val items = state.items.map { item ->
                            val deliveryInfo = item.itemDeliveryTime
                            if (deliveryInfo.productIdentity != productIdentity) {
                                item
                            } else {
                                modified = true
                                val deliveryTime = deliveryInfo.copy(
                                    quantity = deliveryInfo.quantity.dec().coerceAtLeast(0)
                                )
                                item.copy(
                                    item = item.item.copy(productItem = deliveryTime)
                                )
                            }
                        }
                        block.copy(
                            state = if (modified) state.withItems(items) else state
                        )
                    }
                }
            }

            is UnavailableSubCartBlock -> block

            is DeliveryOptionsListBlock, is DeliveryOptionsSwitcherBlock, is LoadingStubBlock -> block
        }
    }

    /**
     * Lists the itemDeliveryInfo of every item in an available or unavailable sub-cart, in item
     * order and with duplicates kept; any other block gives an empty list.
     */
    fun getProductIdentities(block: BlockItem): List<ProductIdentity> {
        return when (block) {
            is SubCartBlock -> block.items.map { it.itemDeliveryInfo }
            is UnavailableSubCartBlock -> block.items.map { it.itemDeliveryInfo }
            else -> emptyList()
        }
    }

    /**
     * Sets isEditable to selected on delivery option blocks, on both kinds of sub-cart and each of
     * their items, and on each loaded recommendation item. Loading stubs and Loading
     * recommendations are untouched.
     */
    fun setSelectedState(
        blocks: List<BlockItem>,
        selected: Boolean,
    ): List<BlockItem> = blocks.map { block ->
        when (block) {
            is LoadingStubBlock -> block

            is DeliveryOptionsListBlock -> {
                if (block.isEditable == selected) {
                    block
                } else {
                    block.copy(isEditable = selected)
                }
            }

            is DeliveryOptionsSwitcherBlock -> {
                if (block.isEditable == selected) {
                    block
                } else {
                    block.copy(isEditable = selected)
                }
            }

            is SubCartBlock -> {
                // Item changes are tracked apart from the block flag, because a block whose own
                // flag already matches must still be rebuilt when any item differs.
                var modified = false
                val items = block.items.map { item ->
                    val editable = item.isEditable
                    if (editable == selected) {
                        item
                    } else {
                        modified = true
                        item.copy(isEditable = selected)
                    }
                }
                // For example, a block with editable false and selected true is copied even if all
                // its items were already true. A block with true and items [true, false] is copied
                // with selected true because one item changed.
                if (block.isEditable == selected && !modified) {
                    block
                } else {
                    // The mapped item list goes into the copy even when no item changed; it then
                    // holds the same item instances.
                    block.copy(isEditable = selected, items = items)
                }
            }

            is UnavailableSubCartBlock -> {
                var modified = false
                val items = block.items.map { item ->
                    val editable = item.isEditable
                    if (editable == selected) {
                        item
                    } else {
                        modified = true
                        item.copy(isEditable = selected)
                    }
                }
                if (block.isEditable == selected && !modified) {
                    block
                } else {
                    block.copy(isEditable = selected, items = items)
                }
            }

            is RecommendationsBlock -> {
                when (val state = block.state) {
                    is RecommendationsState.Loading -> block
                    is RecommendationsState.Loaded -> {
                        var modified = false
                        val items = state.items.map { item ->
                            val editable = item.isEditable
                            if (editable == selected) {
                                item
                            } else {
                                modified = true
                                item.copy(isEditable = selected)
                            }
                        }

                        block.copy(
                            state = if (modified) state.withItems(items) else state
                        )
                    }
                }
            }
        }
    }

    /**
     * Copies checkout quantities from valvabexShortInfo onto matching items of available sub-carts
     * and loaded recommendations. Items whose identity is absent from the map keep their quantity,
     * and unlike the other quantity edits, this method does not call the balancer.
     */
    fun updateQuantities(
        blocks: List<BlockItem>,
        valvabexShortInfo: ValvabexShortInfo,
    ): List<BlockItem> {
        val productIdentities = valvabexShortInfo.sumByKey() // key: product identity, value: quantity

        return blocks.map { block ->
            when (block) {
                is LoadingStubBlock, is DeliveryOptionsListBlock, is DeliveryOptionsSwitcherBlock -> block
                is SubCartBlock -> {
                    var modified = false
                    val items = block.items.map { item ->
                        val checkoutQuantity = productIdentities[
                            item.itemDeliveryInfo
                        ]

                        // A missing key, or a value equal to deliveryDays, leaves the item
                        // unchanged; otherwise the quantity is set. For example, with map {A: 3},
                        // item A with deliveryDays 2 gets quantity 3, while item B keeps its
                        // value.
                        val items: ValvabexUiItem =
                            when (checkoutQuantity == null || checkoutQuantity == item.deliveryDays) {
                                true -> item
                                false -> {
                                    modified = true
                                    val deliveryInfo = item.itemDeliveryTime.copy(
                                        quantity = checkoutQuantity
                                    )
                                    item.copy(itemData = item.itemData.copy(productItem = deliveryInfo))
                                }
                            }
                        items
                    }
                    // Returns the original block when no item took a new quantity.
                    if (modified) block.copy(items = items) else block
                }

                is RecommendationsBlock -> {
                    when (val state = block.state) {
                        is RecommendationsState.Loading -> block

                        is RecommendationsState.Loaded -> {
                            var modified = false
                            val items = state.items.map { item ->
                                val checkoutQuantity = productIdentities[
                                    item.itemPrice
                                ]
                                // Recommendation items look up the map with itemPrice instead of
                                // itemDeliveryInfo.
                                val items: RecommendationValvabexDataUiItem =
                                    when (checkoutQuantity == null || checkoutQuantity == item.deliveryDays) {
                                        true -> item

                                        false -> {
                                            modified = true
                                            val deliveryInfo = item.itemDeliveryTime.copy(
                                                quantity = checkoutQuantity
                                            )
                                            item.copy(item = item.item.copy(productItem = deliveryInfo))
                                        }
                                    }

                                items
                            }

                            block.copy(
                                state = if (modified) state.withItems(items) else state
                            )
                        }
                    }
                }

                is UnavailableSubCartBlock -> block
            }
        }
    }

    /**
     * Writes specialRequest into the identity of each matching available sub-cart item; every
     * other block type passes through.
     */
    fun setSpecialRequest(
        blocks: List<BlockItem>,
        productIdentity: ProductIdentity,
        specialRequest: String,
    ): List<BlockItem> = blocks.map { block ->
        when (block) {
            is SubCartBlock -> {
                var modified = false
                val items = block.items.map { item ->
                    val deliveryInfo = item.itemDeliveryTime

                    // Matches on the productIdentity inside itemDeliveryTime, not on
                    // itemDeliveryInfo.
                    if (deliveryInfo.productIdentity == productIdentity) {
                        modified = true

                        // The new identity is copied from the productIdentity argument with only
                        // specialRequest replaced. It is then stored in a copy of
                        // itemDeliveryTime, which goes back into the item as productItem.
                        val newProduct = deliveryInfo.copy(
                            productIdentity = productIdentity.copy(
                                specialRequest = specialRequest
                            )
                        )
                        item.copy(itemData = item.itemData.copy(productItem = newProduct))
                    } else {
                        item
                    }
                }
                // Quantities do not change here, so the balancer is not called.
                if (modified) block.copy(items = items) else block
            }

            is RecommendationsBlock,
            is DeliveryOptionsListBlock,
            is DeliveryOptionsSwitcherBlock,
            is UnavailableSubCartBlock,
            is LoadingStubBlock -> block
        }
    }
}
