package com.calleria.utils

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import z6.d_2
import z6.e_2

/**
 * RecyclerView adapter over paged items that forwards view types, view holder creation, binding
 * and holder lifecycle callbacks to a delegates manager.
 */
class DelegatingPagingAdapter<T : Any>(
    private val delegatesManager: e_2<List<T>>,
    diffCallback: DiffUtil.ItemCallback<T>
) : PagingDataAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Create an adapter whose items are of type [T] and register the given delegates on a new delegates manager.
     *
     * @param diffCallback
     * @param delegates
     */
    public constructor(
        diffCallback: DiffUtil.ItemCallback<T>,
        vararg delegates: d_2<List<T>>
    ) : this(e_2(), diffCallback) {
        // Delegates are registered in argument order, before the adapter is used.
        delegates.forEach { delegatesManager.c(it) }
    }

    /**
     * Create an adapter whose items are of type [T] with a new, empty delegates manager.
     *
     * @param diffCallback
     */
    public constructor(diffCallback: DiffUtil.ItemCallback<T>) : this(
        e_2<List<T>>(),
        diffCallback
    )

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the snapshot list, so it is decided by the items already loaded
        // at this position.
        return delegatesManager.e(snapshot().items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.g(parent, viewType)
    }

    /**
     * Binding with null payloads is treated as a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Accessing the item lets the paging source load around this position
        getItem(position)
        // Delegates get the whole snapshot list and the position, not the single item, so a
        // placeholder position is passed on as it is.
        delegatesManager.f(snapshot().items, position, holder, null)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Accessing the item lets the paging source load around this position
        getItem(position)
        delegatesManager.f(snapshot().items, position, holder, payloads)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return delegatesManager.h(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegatesManager.i(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegatesManager.j(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegatesManager.k(holder)
    }
}
