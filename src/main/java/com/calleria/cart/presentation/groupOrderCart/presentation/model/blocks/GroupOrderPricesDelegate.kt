/*
 * Provides three list adapter delegates for the price section of a group order cart, each chosen
 * by the runtime type of the list item: a loading block, a main price line and a sub price line.
 * Each delegate inflates its own layout without attaching it to the parent and registers a bind
 * callback once per view holder. The loading delegate binds nothing. The two price delegates build
 * a Set20th1Item from the block's title and formatted price and hand it to the component view. The
 * main and sub lines differ in how the title is wrapped and in the size they pass.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation.model.blocks

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding9.FrameSet20Binding
import app.ui.binding9.PlainConstraintBinding
import com.calleria.formatPriceDecimal
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_20_1.Set20th1Item
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import grouporder.ui.GroupOrderMainPriceBlock
import grouporder.ui.GroupOrderPriceLoadingBlock
import grouporder.ui.GroupOrderSubPriceBlock
import app.navigation.ColorRes

/**
 * It is typed on List<Any> so it can share an adapter with the other price delegates; the on check
 * alone decides which items it takes.
 */
fun groupOrderLoadingPricesDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<GroupOrderPriceLoadingBlock, Any, PlainConstraintBinding>(
        viewBinding = { layoutInflater, parent: ViewGroup ->
            inflateLoadingPricesBinding(layoutInflater, parent)
        },
        on = { item: Any, _, _ ->
            item is GroupOrderPriceLoadingBlock
        },
        block = {
            bindLoadingPrices(this)
        },
        layoutInflater = { parent ->
            LayoutInflater.from(parent.context)
        },
    )

private fun inflateLoadingPricesBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
): PlainConstraintBinding =
    PlainConstraintBinding.inflate(layoutInflater, parent, false)

private fun bindLoadingPrices(
    adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<*, *>,
) {
    // The loading block has nothing to bind
    adapterDelegateViewBinding.bind { _ ->
    }
}

fun groupOrderMainPriceDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<GroupOrderMainPriceBlock, Any, FrameSet20Binding>(
        viewBinding = { layoutInflater, parent: ViewGroup ->
            inflateMainPriceBinding(layoutInflater, parent)
        },
        on = { item: Any, _, _ ->
            item is GroupOrderMainPriceBlock
        },
        block = {
            bindMainPrice(this)
        },
        layoutInflater = { parent ->
            LayoutInflater.from(parent.context)
        },
    )

private fun inflateMainPriceBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
): FrameSet20Binding =
    FrameSet20Binding.inflate(layoutInflater, parent, false)

private fun bindMainPrice(
    adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<*, *>
) {
    adapterDelegateViewBinding.bind { payloads ->
        adapterDelegateViewBinding.bindMainPriceItem(payloads)
    }
}

/**
 * Reads the holder's item as GroupOrderMainPriceBlock, which only the main price delegate's type
 * check lets through. The title goes in as a ResourceHolder.Str and the size is L.
 */
private fun AdapterDelegateViewBindingViewHolder<*, *>.bindMainPriceItem(
    payloads: List<Any>,
) {
    val binding = binding as FrameSet20Binding
    // The price is formatted with the root view's context before it is wrapped, so the component
    // receives the finished text.
    binding.componentView.item = (
        Set20th1Item(
            ResourceHolder.Str((item as GroupOrderMainPriceBlock).title),
            ResourceHolder.Str(formatPriceDecimal((item as GroupOrderMainPriceBlock).price, binding.root.context)),
            false,
            Set20th1Item.Size.L,
            ColorRes.activeText,
            false,
        )
    )
}

/**
 * Uses the same FrameSet20Binding layout as the main price delegate, so only the on check and the
 * bind step tell the two apart.
 */
fun groupOrderSubPriceDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<GroupOrderSubPriceBlock, Any, FrameSet20Binding>(
        viewBinding = { layoutInflater, parent: ViewGroup ->
            inflateSubPriceBinding(layoutInflater, parent)
        },
        on = { item: Any, _, _ ->
            item is GroupOrderSubPriceBlock
        },
        block = {
            bindSubPrice(this)
        },
        layoutInflater = { parent ->
            LayoutInflater.from(parent.context)
        },
    )

private fun inflateSubPriceBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
): FrameSet20Binding =
    FrameSet20Binding.inflate(layoutInflater, parent, false)

private fun bindSubPrice(
    adapterDelegateViewBinding: AdapterDelegateViewBindingViewHolder<*, *>
) {
    adapterDelegateViewBinding.bind { payloads ->
        adapterDelegateViewBinding.bindSubPriceItem(payloads)
    }
}

/**
 * Mirrors bindMainPriceItem for sub price blocks, except that the title is passed as
 * ResourceHolder.StrRes and the size is XS.
 */
private fun AdapterDelegateViewBindingViewHolder<*, *>.bindSubPriceItem(
    payloads: List<Any>,
) {
    val binding = binding as FrameSet20Binding
    binding.componentView.item = (
        Set20th1Item(
            ResourceHolder.StrRes((item as GroupOrderSubPriceBlock).title),
            ResourceHolder.Str(formatPriceDecimal((item as GroupOrderSubPriceBlock).price, binding.root.context)),
            false,
            Set20th1Item.Size.XS,
            ColorRes.activeText,
            false,
        )
    )
}
