package com.calleria.utils

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * RecyclerView adapter over paged items that forwards view types, view holder creation, binding
 * and holder lifecycle callbacks to a delegates manager.
 */
class DelegatingPagingAdapter<T : Any>(
    private val delegatesManager: AdapterDelegatesManager<List<T>>,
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
        vararg delegates: AdapterDelegate<List<T>>
    ) : this(AdapterDelegatesManager(), diffCallback) {
        // Delegates are registered in argument order, before the adapter is used.
        delegates.forEach { delegatesManager.addDelegate(it) }
    }

    /**
     * Create an adapter whose items are of type [T] with a new, empty delegates manager.
     *
     * @param diffCallback
     */
    public constructor(diffCallback: DiffUtil.ItemCallback<T>) : this(
        AdapterDelegatesManager<List<T>>(),
        diffCallback
    )

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the snapshot list, so it is decided by the items already loaded
        // at this position.
        return delegatesManager.getItemViewType(snapshot().items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    /**
     * Binding with null payloads is treated as a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Accessing the item lets the paging source load around this position
        getItem(position)
        // Delegates get the whole snapshot list and the position, not the single item, so a
        // placeholder position is passed on as it is.
        delegatesManager.onBindViewHolder(snapshot().items, position, holder, null)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Accessing the item lets the paging source load around this position
        getItem(position)
        delegatesManager.onBindViewHolder(snapshot().items, position, holder, payloads)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return delegatesManager.onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegatesManager.onViewRecycled(holder)
    }
}
