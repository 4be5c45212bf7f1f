/*
 * Shows subcategories in a RecyclerView, each with an image, a name and a selection marker, and
 * reports taps to an OnSubcategoryClickListener. The adapter keeps its own list and the selected
 * id; both setters change that state and then rebind every row. Each bind reads the shared
 * selectedId to choose which indicator to show, and sets click listeners that onViewRecycled later
 * removes.
 */
package com.calleria.merchant.presentation.category.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.utils.inflateView
import res.AppResources
import res.LayoutIds
import res.ViewIds

class SubcategoryAdapter(private val clickListener: OnSubcategoryClickListener) :
    RecyclerView.Adapter<SubcategoryAdapter.SubcategoryViewHolder>() {
    /**
     * Owned copy of the rows: setSubcategories copies the caller's elements in, so later changes
     * to the caller's list do not reach the adapter.
     */
    private val subcategories = ArrayList<Subcategory>()
    /**
     * Null means nothing is selected, and every row then hides both indicators; otherwise it is
     * compared with Subcategory.id in bind.
     */
    private var selectedId: Int? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setSubcategories(data: List<Subcategory>) {
        subcategories.clear()
        subcategories.addAll(data)
        // The whole list is replaced, so no finer change notification applies.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedId(id: Int?) {
        selectedId = id
        // A change of selection alters every visible row, because rows switch between hidden,
        // selected and unselected indicators, so all rows are rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoryViewHolder {
        return SubcategoryViewHolder(parent.inflateView(LayoutIds.itemSubcategory))
    }

    override fun onBindViewHolder(holder: SubcategoryViewHolder, position: Int) {
        holder.bind(subcategories[position], clickListener, selectedId)
    }

    override fun getItemCount(): Int {
        return subcategories.size
    }

    override fun onViewRecycled(holder: SubcategoryViewHolder) {
        super.onViewRecycled(holder)
        // Listeners capture the bound item and listener; clearing them on recycle drops those
        // references until bind sets new ones.
        holder.itemView.setOnClickListener(null)
        holder.selectedIndicator.setOnClickListener(null)
    }

    class SubcategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView
        private val nameText: TextView
        /**
         * Public so that onViewRecycled can clear its click listener.
         */
        val selectedIndicator: View
        private val unselectedIndicator: View
        /**
         * Both colors are resolved once per holder in init rather than on each bind.
         */
        private val selectedColor: Int
        private val unselectedColor: Int

        init {
            imageView = itemView.findViewById(ViewIds.subcategoryImage)
            nameText = itemView.findViewById(ViewIds.subcategoryName)
            selectedIndicator = itemView.findViewById(ViewIds.selectedIndicator)
            unselectedIndicator = itemView.findViewById(ViewIds.unselectedIndicator)
            selectedColor = ContextCompat.getColor(itemView.context, AppResources.highlightedText)
            unselectedColor = ContextCompat.getColor(itemView.context, AppResources.regularText)
        }

        fun bind(
            item: Subcategory,
            itemClickListener: OnSubcategoryClickListener,
            selectedId: Int?
        ) {
            nameText.text = item.name
            // isPromotion is nullable, and null counts as not promoted, so the name gets the
            // regular color.
            nameText.setTextColor(if (item.isPromotion == true) selectedColor else unselectedColor)
            Glide.with(itemView)
                .load(item.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(itemView.context, AppResources.imagePlaceholder)
                    )
                )
                .into(imageView)
            // Both indicators stay hidden while no subcategory is selected
            if (selectedId == null) {
                selectedIndicator.visibility = View.GONE
                unselectedIndicator.visibility = View.GONE
            } else {
                // For example, with selectedId 5 the row whose id is 5 shows the selected
                // indicator and every other row shows the unselected one.
                if (selectedId == item.id) {
                    selectedIndicator.visibility = View.VISIBLE
                    unselectedIndicator.visibility = View.GONE
                } else {
                    selectedIndicator.visibility = View.GONE
                    unselectedIndicator.visibility = View.VISIBLE
                }
            }
            itemView.setOnClickListener {
                itemClickListener.onItemClicked(item)
            }
            // The indicator has its own listener, so a tap on it clears the selection instead of
            // reaching the row's onItemClicked.
            selectedIndicator.setOnClickListener {
                itemClickListener.onClearSelected()
            }
        }
    }

    /**
     * onItemClicked fires for a tap anywhere on the row; onClearSelected fires only from the
     * selected row's indicator.
     */
    interface OnSubcategoryClickListener {
        fun onItemClicked(subcategory: Subcategory)
        fun onClearSelected()
    }
}
