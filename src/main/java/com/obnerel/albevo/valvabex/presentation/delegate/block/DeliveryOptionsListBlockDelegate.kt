/*
 * Builds an adapter delegate that, in a BlockItem list, handles only DeliveryOptionsListBlock
 * items and draws each one in a Compose view. The block's options, selected index and editability
 * go to DeliveryOptionsListComponent, and clicks go straight back to the caller's callback.
 */
package com.obnerel.albevo.valvabex.presentation.delegate.block

import cart.blocks.BlockItem
import cart.blocks.DeliveryOptionsListBlock
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.obnerel.albevo.valvabex.presentation.deliveryOptions.DeliveryOptionsListComponent
import app.ui.binding3.ComposeTextBinding
import app.delivery2.DeliveryOption
import kotlinx.collections.immutable.toImmutableList
import theme.AppTheme

fun deliveryOptionsListBlockDelegate(
    forcedOrdering: Boolean,
    onDeliveryOptionClick: (DeliveryOption) -> Unit,
) = adapterDelegateViewBinding<DeliveryOptionsListBlock, BlockItem, ComposeTextBinding>(
    { layoutInflater, parent -> ComposeTextBinding.inflate(layoutInflater, parent, false) },
) {
    bind {
        // Content is set on every bind, so a recycled holder replaces its previous composition
        // with the current item's options.
        binding.composeView.setContent {
            AppTheme {
                DeliveryOptionsListComponent(
                    items = item.items.toImmutableList(),
                    selectedIndex = item.selectedIndex,
                    isScrollEnabled = item.isEditable,
                    isExpanded = forcedOrdering,
                    onClick = onDeliveryOptionClick,
                )
            }
        }
    }
}
