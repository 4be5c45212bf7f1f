/*
 * Builds two adapterdelegates4 delegates for a list of CartOrderEvent items. One binds a "got it"
 * button row for Idle events. The other binds a product stock row for MenuSelected events. Each
 * factory looks up its views once per holder and registers a bind block that refreshes them for
 * whichever item is bound, reading everything from holder.item.data.
 */
package com.calleria.cart.presentation.cart.adapter

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

import app.navigation.ActionIds
import app.navigation.ColorRes
import app.navigation.DrawableRes
import app.navigation.LayoutIds
import app.navigation.StringRes

object CartListDelegates {

    fun gotItButtonDelegate(
        onGotItClicked: () -> Unit,
    ): AdapterDelegate<List<CartOrderEvent>> {
        // Matches only CartOrderEvent.Idle items. The same onGotItClicked lambda is captured for
        // every holder, so a click never tells the caller which row it came from.
        return adapterDelegate<CartOrderEvent.Idle, CartOrderEvent>(LayoutIds.itemGotItButton) {
            bindGotItButton(onGotItClicked, this)
        }
    }

    fun outOfStockListDelegate(): AdapterDelegate<List<CartOrderEvent>> {
        return adapterDelegate<CartOrderEvent.MenuSelected, CartOrderEvent>(LayoutIds.itemOutOfStock) {
            bindOutOfStockItem(this)
        }
    }

    private fun bindGotItButton(
        onGotItClicked: () -> Unit,
        holder: AdapterDelegateViewHolder<CartOrderEvent.Idle>,
    ) {
        // The button is found once, when the holder is created, and the bind lambda reuses that
        // reference on every rebind.
        val gotItButton = holder.findViewById<Button>(ActionIds.gotItButton)
        holder.bind {
            // The listener is set again on each bind. The payloads passed through are not read by
            // setGotItClickListener.
            setGotItClickListener(gotItButton, onGotItClicked, it)
        }
    }

    private fun setGotItClickListener(
        gotItButton: Button,
        onGotItClicked: () -> Unit,
        payloads: List<Any>,
    ) {
        gotItButton.setOnSafeClickListener { onGotItClicked() }
    }

    private fun bindOutOfStockItem(holder: AdapterDelegateViewHolder<CartOrderEvent.MenuSelected>) {
        // All seven views are resolved once per holder. updateOutOfStockItem receives them,
        // together with the holder, so it can read the currently bound item.
        val productImage = holder.findViewById<ImageView>(ActionIds.productImage)
        val productName = holder.findViewById<TextView>(ActionIds.productName)
        val stockContainer = holder.findViewById<CardView>(ActionIds.stockContainer)
        val stockCount = holder.findViewById<TextView>(ActionIds.stockCount)
        val dividerLong = holder.findViewById<View>(ActionIds.dividerLong)
        val oldCount = holder.findViewById<TextView>(ActionIds.oldCount)
        val newCount = holder.findViewById<TextView>(ActionIds.newCount)
        holder.bind {
            updateOutOfStockItem(
                dividerLong,
                holder,
                productName,
                stockCount,
                stockContainer,
                oldCount,
                newCount,
                productImage,
                it
            )
        }
    }

    private fun updateOutOfStockItem(
        dividerLong: View,
        holder: AdapterDelegateViewHolder<CartOrderEvent.MenuSelected>,
        productName: TextView,
        stockCount: TextView,
        stockContainer: CardView,
        oldCount: TextView,
        newCount: TextView,
        productImage: ImageView,
        payloads: List<Any>
    ) {
        // The divider is shown for every row except the first one
        dividerLong.isVisible = holder.layoutPosition != 0

        // runCatching swallows any exception thrown while building or starting the Glide request,
        // so the name, stock and count updates below still run.
        runCatching {
            Glide.with(productImage)
                .run {
                    // Products without images get a local placeholder drawable
                    if (holder.item.data.images.isEmpty()) {
                        load(DrawableRes.productPlaceholder)
                    } else {
                        // Only the first entry of images is shown; any further images are ignored.
                        load(holder.item.data.images.first())
                    }
                }
                .transform(RoundedCorners(dpToPxInt(20)))
                .placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(productImage.context, ColorRes.outOfStockBackground)
                    )
                )
                .into(productImage)
        }

        productName.text = holder.item.data.name

        // A null stockCount is treated as zero, so null, zero and negative values all show the
        // outOfStock string. For example, stockCount 3 is formatted with stockCountFormat, while
        // null or -1 gives outOfStock.
        val stockCountString =
            if ((holder.item.data.stockCount ?: 0) > 0) {
                holder.itemView.context.getString(
                    StringRes.stockCountFormat, holder.item.data.stockCount
                )
            } else {
                holder.itemView.context.getString(StringRes.outOfStock)
            }
        stockCount.text = stockCountString
        // This uses the same positive-stock test as the label and the text color below. All three
        // checks must change together, or a row could show an in-stock label on an out-of-stock
        // background.
        stockContainer.setCardBackgroundColor(
            if ((holder.item.data.stockCount ?: 0) > 0) {
                holder.itemView.context.getColor(ColorRes.inStockBackground)
            } else {
                holder.itemView.context.getColor(ColorRes.outOfStockBackground)
            }
        )
        stockCount.setTextColor(
            if ((holder.item.data.stockCount ?: 0) > 0) {
                holder.itemView.context.getColor(ColorRes.inStockText)
            } else {
                holder.itemView.context.getColor(ColorRes.outOfStockText)
            }
        )

        // The old count is the ordered quantity and the new count is the available stock. For
        // example, quantity 5 with stockCount 2 shows 5 and 2.
        oldCount.text = holder.item.data.quantity.toString()
        // A null stockCount prints as zero here, like the branches above, which treat null as
        // zero.
        newCount.text = (holder.item.data.stockCount ?: 0).toString()
    }
}
