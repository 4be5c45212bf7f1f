/*
 * Builds an adapter delegate that, in a BlockItem list, handles only DeliveryOptionsSwitcherBlock
 * items and shows each one as a SwitcherOption composable inside a ComposeFrameBinding. The
 * block's option, editability and checked flag are passed through, and toggles are forwarded
 * unchanged to the caller's callback.
 */
package com.obnerel.albevo.valvabex.presentation.delegate.block

import cart.blocks.BlockItem
import cart.blocks.DeliveryOptionsSwitcherBlock
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.obnerel.albevo.valvabex.presentation.deliveryOptions.SwitcherOption
import app.ui.binding3.ComposeFrameBinding
import app.delivery2.DeliveryPlan
import theme.AppTheme

fun deliveryOptionsSwitcherBlockDelegate(
    onSwitcherCheckedChanged: (DeliveryPlan, Boolean) -> Unit,
) = adapterDelegateViewBinding<DeliveryOptionsSwitcherBlock, BlockItem, ComposeFrameBinding>(
    { layoutInflater, parent -> ComposeFrameBinding.inflate(layoutInflater, parent, false) },
) {
    bind {
        // Content is set again on each bind, so a reused row always shows the current item's
        // state.
        binding.composeView.setContent {
            AppTheme {
                SwitcherOption(
                    switcherOption = item.switcherOption,
                    isEnabled = item.isEditable,
                    isChecked = item.isChecked,
                    onCheckedChanged = onSwitcherCheckedChanged
                )
            }
        }
    }
}
