package com.obnerel.albevo.valvabex.presentation.delegate.block

import dsl.DelegateViewHolder
import dsl.LayoutAdapterDelegate
import app.res.LayoutIds
import cart.blocks.BlockItem
import cart.blocks.LoadingStubBlock
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Renders a placeholder row for any LoadingStubBlock in the cart block list; the layout is static,
 * so binding does nothing.
 */
fun loadingSubCartBlockDelegate(): AdapterDelegate<List<BlockItem>> {
    return LayoutAdapterDelegate(
        layoutRes = LayoutIds.loadingSubCartBlock,
        isForViewType = { item: Any?, _: List<Any>, _: Int -> item is LoadingStubBlock },
        onBindFunction = ::noOpBinding,
        onCreateFunction = { parent, layout -> inflateView(parent, layout) },
    )
}

private fun noOpBinding(delegate: DelegateViewHolder<LoadingStubBlock>) = Unit

private fun inflateView(parent: ViewGroup, layout: Int): View {
    val layoutInflater = LayoutInflater.from(parent.context)
    // Passing false leaves attaching the view to the RecyclerView, which adds it itself after
    // creation.
    return layoutInflater.inflate(layout, parent, false)
}
