/*
 * Shows a mixed list of AdapterItem objects, where each item supplies its own layout and binding
 * logic. setItems replaces the list and refreshes everything. getItemViewType returns the item's
 * layout id, which onCreateViewHolder inflates. Binding goes through BaseViewHolder.renderItem,
 * which records the item and calls its bind. Recycling hands the recorded item its onRecycled
 * hook. Detaching from the window runs the current item's detach callback. Clicks are resolved to
 * an item at click time through getItem.
 */
package com.calleria.ui.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleria.utils.setSafeOnClickListener

open class BaseRecyclerAdapter(
    data: List<AdapterItem<*>> = emptyList(),
) : RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder>() {
    var onItemClickListener: ((item: AdapterItem<*>, position: Int) -> Unit)? = null

    /**
     * This mutable list is public, so changing it directly skips the notify call that setItems
     * makes.
     */
    val items = data.toMutableList()

    /**
     * Returns a snapshot, so later changes to the adapter's list do not show up in the result.
     */
    fun copyItems(): List<AdapterItem<*>> = items.toList()

    override fun getItemCount(): Int = items.size

    /**
     * Items that share a layout id also share view types, so their holders can be reused for each
     * other.
     */
    override fun getItemViewType(
        position: Int,
    ): Int = items[position].layoutId()

    open fun getItem(position: Int) = items[position]

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.renderItem(items[position])
    }

    /**
     * RecyclerView passes an empty payload list for a full rebind, and items receive it unchanged.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.renderItem(items[position], payloads)
    }

    // View types are layout resource ids.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            view = LayoutInflater.from(parent.context).inflate(viewType, parent, false),
        )
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)

        holder.onItemDetached()
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)

        holder.unbind()
    }

    fun setItems(newElements: List<AdapterItem<*>>) {
        items.clear()
        items.addAll(newElements)

        notifyDataSetChanged()
    }

    open inner class BaseViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {
        private var boundItem: AdapterItem<*>? = null

        /**
         * The listener is attached once per holder, so the position is read when the click
         * happens, not when the item is bound.
         */
        init {
            itemView.setSafeOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION means the holder is being removed or an update is pending, so the
                // click is dropped.
                if (position == RecyclerView.NO_POSITION) return@setSafeOnClickListener
                val item = getItem(position)
                onItemClickListener?.invoke(
                    item,
                    position,
                )
            }
        }

        fun onItemDetached() {
            // -1 equals NO_POSITION. The item's detach callback is nullable and runs only when it
            // is set.
            if (bindingAdapterPosition > -1) {
                getItem(bindingAdapterPosition).detachCallback()?.invoke()
            }
        }

        /**
         * Uses the recorded item rather than a position lookup, so the item rendered last gets
         * onRecycled even if the list has since changed.
         */
        open fun unbind() {
            boundItem?.onRecycled()
            boundItem = null
        }

        open fun renderItem(holderItem: AdapterItem<*>, payloads: List<Any>? = null) {
            boundItem = holderItem

            holderItem.bind(
                itemView = itemView,
                position = bindingAdapterPosition,
                payloads = payloads,
            )
        }
    }
}
