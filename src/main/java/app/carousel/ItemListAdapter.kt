/*
 * Shows a list of AdapterItem objects in a RecyclerView, using each item's viewType both as the
 * view type and as the layout resource to inflate. Binding hands the holder's view to its item;
 * clicks go to itemClickListener, detaching a view runs its item's callback, and recycling calls
 * the item's onRecycled. Every list replacement swaps the contents in place and redraws the whole
 * list.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleria.utils.setOnSafeClickListener

open class ItemListAdapter(
    data: List<AdapterItem> = emptyList(),
) : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {

    var itemClickListener: ((AdapterItem, Int) -> Unit)? = null

    /**
     * Copied from the constructor argument, so later changes to that list don't reach the adapter.
     */
    private var items: MutableList<AdapterItem> = data.toMutableList()

    fun getItemsSnapshot(): List<AdapterItem> {
        return items.toList()
    }

    /**
     * Returns the live backing list, unlike getItemsSnapshot, so it reflects later replaceItems
     * calls.
     */
    fun getItems(): List<AdapterItem> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    open fun getItem(position: Int): AdapterItem {
        return items[position]
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bindItem(items[position], payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // viewType is used directly as a layout resource id, so each AdapterItem's viewType must
        // name an inflatable layout.
        val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ItemViewHolder(v)
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)
        // clearItem calls onRecycled on the old item first, then drops the reference so the
        // recycled holder no longer keeps it.
        holder.clearItem()
    }

    open inner class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private var item: AdapterItem? = null

        init {
            itemView.setOnSafeClickListener { onItemClicked(it) }
        }

        private fun onItemClicked(view: View) {
            // the holder may no longer be bound to an adapter position
            if (bindingAdapterPosition < 0) return
            val item = getItem(bindingAdapterPosition)
            itemClickListener?.invoke(item, bindingAdapterPosition)
        }

        fun onDetach() {
            if (bindingAdapterPosition > -1) {
                getItem(bindingAdapterPosition).callback?.invoke()
            }
        }

        open fun clearItem() {
            item?.onRecycled()
            item = null
        }

        open fun bindItem(holderItem: AdapterItem, payload: List<Any>? = null) {
            item = holderItem
            item?.bind(itemView, bindingAdapterPosition, payload)
        }
    }

    fun setItems(newElements: List<AdapterItem>) = replaceItems(newElements)

    fun submitItems(newElements: List<AdapterItem>) = replaceItems(newElements)

    fun replaceItems(newElements: List<AdapterItem>) {
        items.clear()
        items.addAll(newElements)
        // notifyDataSetChanged rebinds every row, with no per-item diffing or change animations.
        notifyDataSetChanged()
    }
}
