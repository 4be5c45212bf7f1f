/*
 * Shows a mixed menu of titles, product cards, missing-items feedback and banners in one
 * RecyclerView. Each item's itemId serves as its view type and is matched against
 * CommerceListItem.Type ordinals to pick the holder, so those ids and ordinals must agree. The
 * span lookup reads the same backing list through a lambda, so grid spans always follow whatever
 * setItems last stored. Click and cart callbacks are passed in at construction and handed to
 * holders on create or bind.
 */
package com.calleria.merchantPage.presentation.category.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.banner3.BannerViewHolder
import com.calleria.store.cart.MenuData
import com.albevo.product_card.BannerListItem
import com.albevo.product_card.CommerceListItem
import com.albevo.product_card.ProductCardViewHolder2
import com.albevo.product_card.ProductListItem
import com.albevo.product_card.TitleListItem

internal class MenuAdapter(
    private val onMenuClicked: (MenuData) -> Unit,
    private val addBtnListener: (MenuData) -> Boolean,
    private val deleteBtnListener: (MenuData) -> Boolean,
    private val countInit: (MenuData) -> Int,
    private val missingProductListener: () -> Unit,
    private val isMerchantReadyForService: () -> Boolean,
    private val onBannerClicked: () -> Unit,
    isTablet: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<CommerceListItem>()
    /**
     * The lambda indexes items directly, so the lookup must only be asked about positions within
     * the current list.
     */
    internal val spanSizeLookup = CategorySpanSizeLookup(isTablet) { items[it] }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Out-of-range positions yield -1, which no branch in onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < items.size && position >= 0) {
            items[position].itemId
        } else {
            -1
        }
    }

    fun getSpanSizeLookup(): CategorySpanSizeLookup {
        return spanSizeLookup
    }

    fun getSpanCount(): Int = spanSizeLookup.getSpanCount()

    /**
     * Returns a snapshot copy, so later setItems calls do not change a list that a caller already
     * holds.
     */
    fun getItems() = items.toList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<CommerceListItem>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Each holder type casts the item at position to its own subtype, which relies on
     * onCreateViewHolder having chosen the holder from that item's itemId.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                holder.bind(items[position] as TitleListItem)
            }

            is MissingItemsViewHolder -> {
                holder.bind(missingProductListener)
            }

            is ProductCardViewHolder2 -> {
                // isMerchantReadyForService is called again on every bind, so rebound cards
                // reflect its current answer.
                holder.bind(
                    items[position] as ProductListItem,
                    onMenuClicked,
                    addBtnListener,
                    deleteBtnListener,
                    countInit,
                    isMerchantReadyForService.invoke()
                )
            }

            is BannerViewHolder -> {
                holder.bind(items[position] as BannerListItem)
            }
        }
    }

    /**
     * Any view type other than the four handled here throws, including the -1 returned for invalid
     * positions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CommerceListItem.Type.TITLE.ordinal -> TitleViewHolder.create(parent)
            CommerceListItem.Type.PRODUCT.ordinal -> ProductCardViewHolder2.inflate(parent)
            CommerceListItem.Type.MISSING_ITEMS_FEEDBACK.ordinal -> MissingItemsViewHolder.create(
                parent
            )

            CommerceListItem.Type.BANNER.ordinal -> BannerViewHolder.create(
                parent,
                onBannerClicked
            )

            else -> throw Exception("SubcategoryAdapter Unknown view type exception")
        }
    }

}
