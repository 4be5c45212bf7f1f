/*
 * Builds the RecyclerView adapter delegates for a group-order cart, where each group member
 * becomes one block showing the member's name and status above a nested list of that member's line
 * items. The outer delegate gives each view holder its own AsyncListDifferDelegationAdapter backed
 * by the product delegate. On every bind it fills the header and passes the member's items to that
 * nested adapter. The product delegate draws one line-item card with discount-aware prices,
 * quantity, choices and a Glide-loaded image.
 */
package com.calleria.cart.presentation.cart.adapter

import androidx.core.view.isVisible
import app.carousel.SpacingItemDecoration
import app.cart.menu.MemberLineItemDiffCallback
import app.navigation.ColorRes
import app.navigation.DimenRes
import app.navigation.DrawableRes
import app.navigation.StringRes
import app.ui.binding9.GroupOrderItemsBinding
import app.ui.binding9.ItemCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.formatPriceDecimal
import com.calleria.setTextOrHide
import com.calleria.utils.lazyNone
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.MemberLineItem

fun groupOrderCartBlockDelegate(): AdapterDelegate<List<CartOrderItem>> {
  return adapterDelegateViewBinding<CartOrderItem.GroupMemberItem, CartOrderItem, GroupOrderItemsBinding>(
    { layoutInflater, root -> GroupOrderItemsBinding.inflate(layoutInflater, root, false) }
  ) {
    // Created once per view holder and reused on every bind, so rebinding a recycled block diffs
    // against the previous member's list instead of building a new adapter.
    val itemsAdapter = AsyncListDifferDelegationAdapter(MemberLineItemDiffCallback(), groupOrderProductDelegate())
    binding.itemsBlock.itemList.apply {
      addItemDecoration(
        SpacingItemDecoration(
          resources.getDimensionPixelOffset(DimenRes.item_spacing),
          resources.getDimensionPixelOffset(DimenRes.item_spacing),
          resources.getDimensionPixelOffset(DimenRes.edge_spacing)
        )
      )
      adapter = itemsAdapter
    }
    // Payloads are ignored, so every bind resets the header and submits the whole item list.
    bind { payloads ->
      bindCartBlockState(item)
      updateMemberItems(itemsAdapter, this, item)
    }
  }
}

fun groupOrderProductDelegate(): AdapterDelegate<List<MemberLineItem>> {
  return adapterDelegateViewBinding<MemberLineItem, MemberLineItem, ItemCardBinding>(
    { layoutInflater, parent ->
      ItemCardBinding.inflate(layoutInflater, parent, false)
    }
  ) {
    // Colors are resolved once per holder, on first use, rather than on every bind.
    val newPriceColor by lazyNone { getColor(ColorRes.new_price) }
    val activeTextColor by lazyNone { getColor(ColorRes.active_text) }
    bind { payloads ->
      val b: ItemCardBinding = binding
      // Discounted price, or null when the item has no discount
      val priceOld: Double? = if (item.discount > 0.0) item.price - item.discount else null
      // For price 10.0 and discount 2.5, the title shows 7.5 in the new-price color and the
      // crossed view shows 10.0. With zero discount, the crossed view is hidden and the title
      // shows 10.0 in the normal color.
      b.titleView.setTextColor(if (priceOld != null) newPriceColor else activeTextColor)
      b.crossedView.text = formatPriceDecimal(item.price, context)
      b.crossedView.isVisible = priceOld != null
      b.titleView.text = formatPriceDecimal(priceOld ?: item.price, context)
      b.subtitleView.text = context.getString(StringRes.quantity_format, item.quantity)
      b.footerView.setTextOrHide(item.productName)
      // Uses the default ", " separator between choices.
      b.priceView.text = item.choices.joinToString()
      Glide.with(context).load(item.imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .placeholder(DrawableRes.product_placeholder)
        .error(DrawableRes.product_placeholder)
        .into(binding.imageView)
    }
  }
}

private fun AdapterDelegateViewBindingViewHolder<CartOrderItem.GroupMemberItem, GroupOrderItemsBinding>.bindCartBlockState(
  data: CartOrderItem.GroupMemberItem
) {
  binding.itemsBlock.apply {
    titleText.setText(data.userName)
    statusView.setGroupOrderState(data.status)
  }
}

private fun updateMemberItems(
  itemsAdapter: AsyncListDifferDelegationAdapter<MemberLineItem>,
  holder: AdapterDelegateViewBindingViewHolder<CartOrderItem.GroupMemberItem, GroupOrderItemsBinding>,
  data: CartOrderItem.GroupMemberItem
) {
  // setItems diffs in the background, and the callback runs once the new list is committed, so
  // decoration offsets are recomputed for the updated items.
  itemsAdapter.setItems(data.items) { holder.binding.itemsBlock.itemList.invalidateItemDecorations() }
}
