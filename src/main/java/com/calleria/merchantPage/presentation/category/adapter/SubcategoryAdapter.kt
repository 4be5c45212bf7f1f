/*
 * Adapter for one mixed list of titles, product cards, missing-items feedback and banners, all
 * held in a single mutable list. setItems replaces the whole list and redraws every row, and the
 * span lookup reads from that same list by position. Each item's view type is its type's ordinal,
 * which onCreateViewHolder maps back to a holder; onBindViewHolder then casts the item to the
 * subtype that holder expects.
 */
package com.calleria.merchantPage.presentation.category.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.banner3.BannerViewHolder
import com.calleria.store.cart.MenuData
import com.albevo.product_card.BannerListItem
import com.albevo.product_card.CommerceListItem
import com.albevo.product_card.ProductListItem
import com.albevo.product_card.ProductCardViewHolder2
import com.albevo.product_card.TitleListItem

class SubcategoryAdapter(
    private val onMenuClicked: (MenuData) -> Unit,
    private val addBtnListener: (MenuData) -> Boolean,
    private val deleteBtnListener: (MenuData) -> Boolean,
    private val countInit: (MenuData) -> Int,
    private val missingProductListener: () -> Unit,
    private val isMerchantReadyForService: () -> Boolean,
    private val onBannerClicked: () -> Unit,
    spanEnabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<CommerceListItem>()

    /**
     * The lookup gets a lambda over the live list rather than a copy, so span sizes keep up with
     * later setItems calls.
     */
    private val categorySpanSizeLookup =
        CategorySpanSizeLookup(spanEnabled) { position -> items[position] }

    internal fun getLayoutManager(): CategorySpanSizeLookup {
        return categorySpanSizeLookup
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position returns -1, which onCreateViewHolder rejects by throwing.
        return if (position < items.size && position >= 0) {
            items[position].viewType;
        } else {
            -1
        }
    }

    fun getSpanCount(): Int {
        return categorySpanSizeLookup.getSpanCount()
    }

    /**
     * toList returns a new list, so what the caller holds does not change on later setItems calls.
     */
    fun getItemsSnapshot(): List<CommerceListItem> {
        return items.toList()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<CommerceListItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of other types are left unbound, and isMerchantReadyForService is called at
        // every bind, so rows bound at different times can get different values.
        when (holder) {
            is TitleViewHolder -> holder.bind(items[position] as TitleListItem)

            is MissingItemsViewHolder -> holder.bind(missingProductListener)

            is ProductCardViewHolder2 -> holder.bind(
                items[position] as ProductListItem,
                onMenuClicked,
                addBtnListener,
                deleteBtnListener,
                countInit,
                isMerchantReadyForService()
            )

            is BannerViewHolder -> holder.bind(items[position] as BannerListItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CommerceListItem.Type.TITLE.ordinal -> TitleViewHolder.create(parent)
            CommerceListItem.Type.PRODUCT.ordinal -> ProductCardViewHolder2.inflate(parent)
            CommerceListItem.Type.MISSING_ITEMS_FEEDBACK.ordinal -> MissingItemsViewHolder.create(
                parent
            )

            CommerceListItem.Type.BANNER.ordinal -> BannerViewHolder.create(parent, onBannerClicked)

            else -> throw Exception("SubcategoryAdapter Unknown view type exception")
        }
    }

}
