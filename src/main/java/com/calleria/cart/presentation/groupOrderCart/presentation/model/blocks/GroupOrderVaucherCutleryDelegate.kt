/*
 * Builds a list adapter delegate that draws each GroupOrderVoucherCutleryBlock in the group-order
 * list as a LinearSet16Binding row. The delegate matches items by type, inflates the binding with
 * an inflater taken from the parent's context, and on each bind fills both cells of the row from
 * fixed string, color and drawable resources.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation.model.blocks

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.chips.input.InputChipItem
import com.albevo.core.ui_kit.cells.set_16.Set16Item
import com.albevo.core.ui_kit.cells.set_17.Set17Item
import app.ui.binding9.LinearSet16Binding
import grouporder.ui.GroupOrderBlock
import grouporder.ui.GroupOrderVoucherCutleryBlock
import app.navigation.ColorRes
import app.navigation.DrawableRes
import app.navigation.StringRes

/**
 * The four function references plug into the DSL: createBinding inflates the row, isForViewType
 * claims items, registerPayloadHandler sets the bind callback, and createLayoutInflater supplies
 * the inflater.
 */
fun groupOrderVoucherCutleryDelegate(): AdapterDelegate<List<GroupOrderBlock>> =
    adapterDelegateViewBinding<GroupOrderVoucherCutleryBlock, GroupOrderBlock, LinearSet16Binding>(
        viewBinding = ::createBinding,
        on = ::isForViewType,
        block = ::registerPayloadHandler,
        layoutInflater = ::createLayoutInflater,
    )

private fun createLayoutInflater(parent: ViewGroup) = LayoutInflater.from(parent.context)

/**
 * Only the item's type decides; a null item never matches because the `is` check fails on null,
 * and the list and position play no part.
 */
private fun isForViewType(
    item: GroupOrderBlock?,
    list: List<GroupOrderBlock?>,
    int: Int
) = item is GroupOrderVoucherCutleryBlock

private fun createBinding(
    layoutInflater: LayoutInflater, parent: ViewGroup
): LinearSet16Binding {
    // attachToParent is false because the RecyclerView attaches the row view itself; passing
    // parent still lets the root's layout params be resolved.
    return LinearSet16Binding.inflate(layoutInflater, parent, false)
}

private fun registerPayloadHandler(adapter: AdapterDelegateViewBindingViewHolder<GroupOrderVoucherCutleryBlock, LinearSet16Binding>) {
    // The bind callback gets the payload list, but every bind, full or partial, redraws the whole
    // row through bindItem.
    adapter.bind { adapter.onPayloadsChanged(it) }
}

private fun AdapterDelegateViewBindingViewHolder<GroupOrderVoucherCutleryBlock, LinearSet16Binding>.onPayloadsChanged(
    payloads: List<Any>,
) {
    bindItem(item)
}

private fun AdapterDelegateViewBindingViewHolder<GroupOrderVoucherCutleryBlock, LinearSet16Binding>.bindItem(item: GroupOrderVoucherCutleryBlock) {
    binding.run {

        // Each bind assigns new item objects to both cells, so anything a cell held from a
        // previous bind is replaced.
        secondComponent.item = (
            Set17Item(
                title = ResourceHolder.StrRes(StringRes.title),
                labelState = Set17Item.LabelState(
                    text = ResourceHolder.StrRes(StringRes.caption),
                    textColorRes = ColorRes.textColor,
                    bgColorRes = ColorRes.bgColor
                ),
                iconRes = DrawableRes.iconRes,
                iconTint = ColorRes.iconTint,
                endIconRes = DrawableRes.endIconRes,
                endIconTint = ColorRes.endIconTint
            )
        )

        // The chip in the first cell is a CANCEL-type input chip that starts unselected and reuses
        // the same caption string as the label in the second cell.
        firstComponent.item = (
            Set16Item(
                title = ResourceHolder.StrRes(StringRes.voucherTitle),
                caption = ResourceHolder.StrRes(StringRes.voucherCaption),
                inputChipItem = InputChipItem(
                    label = ResourceHolder.StrRes(StringRes.caption),
                    type = InputChipItem.Type.CANCEL,
                    isSelected = false
                ),
                iconRes = DrawableRes.chipIcon,
                iconTint = ColorRes.iconTint
            )
        )
    }
}
