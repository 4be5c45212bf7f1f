/*
 * Supplies the list delegate that shows a fixed loading placeholder layout for LoadingStubBlock
 * entries among block items; the view is inflated from the parent's context, and binding does
 * nothing because the placeholder shows no item data.
 */
package com.obnerel.albevo.valvabex.presentation.delegate.block

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder as DelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.res.LayoutIds
import cart.blocks.BlockItem
import cart.blocks.LoadingStubBlock
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun loadingSubCartBlockDelegate(): AdapterDelegate<List<BlockItem>> {
    return adapterDelegate<LoadingStubBlock, BlockItem>(
        layout = LayoutIds.loadingSubCartBlock,
        on = { item, _, _ -> item is LoadingStubBlock },
        layoutInflater = { parent, layout -> inflateView(parent, layout) },
    ) { bind { noOpBinding(this@adapterDelegate) } }
}

private fun noOpBinding(delegate: DelegateViewHolder<LoadingStubBlock>) = Unit

private fun inflateView(parent: ViewGroup, layout: Int): View {
    val layoutInflater = LayoutInflater.from(parent.context)
    // Passing the parent with attachToRoot false applies the parent's layout params to the view
    // while leaving attachment to the RecyclerView.
    return layoutInflater.inflate(layout, parent, false)
}
