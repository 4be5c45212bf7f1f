/*
 * Small predicates telling whether a block list contains any available or unavailable sub-cart
 * block, and whether cart details have available sub-carts or unavailable items.
 */
package com.obnerel.albevo.valvabex.presentation

import cart.blocks.BlockItem
import cart.blocks.SubCartBlock
import cart.blocks.UnavailableSubCartBlock
import app.cart4.CartDetails

internal fun List<BlockItem>.hasProductBlocks(): Boolean = any { it is SubCartBlock || it is UnavailableSubCartBlock }
internal val CartDetails.hasItems: Boolean get() = availableSubCarts.isNotEmpty()
internal val CartDetails.hasUnavailableItems: Boolean get() = unavailableItems.isNotEmpty()
