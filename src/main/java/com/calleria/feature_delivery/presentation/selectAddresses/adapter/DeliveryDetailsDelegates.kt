/*
 * Builds three AdapterDelegate factories for a list of DeliveryItemBase items: a delivery time
 * row, a voucher row and a loading row. Each delegate claims an item by its concrete type in its
 * predicate and inflates its own layout without attaching it to the parent. It looks up views once
 * per view holder and fills them in bind each time an item is shown. Click callbacks take no
 * arguments, so a handler learns which kind of row was tapped only from which delegate it was
 * given to.
 */
package com.calleria.feature_delivery.presentation.selectAddresses.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.ids2.DrawableIds
import app.ids2.LayoutIds
import app.ids2.LayoutRes
import app.ids2.StringIds
import com.calleria.utils.setOnSafeClickListener
import delivery.detail.DeliveryDetailLoadingItem
import delivery.detail.DeliveryItemBase
import delivery.detail.DeliveryTimeDetailItem
import delivery.detail.DeliveryVoucherDetailItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

object DeliveryDetailsDelegates {

    /**
     * isPickup is captured when the delegate is created, so every bind from this delegate uses the
     * same mode.
     */
    fun timeItemDelegate(
        isPickup: Boolean,
        onItemClick: () -> Unit,
    ): AdapterDelegate<List<DeliveryItemBase>> = adapterDelegate<DeliveryItemBase, DeliveryItemBase>(
        LayoutRes.timeItem,
        { item, _, _ ->
            item is DeliveryTimeDetailItem
        },
        block = {
            with(this) {
                // These lookups run once when the view holder is created, and bind then reuses the
                // same views for every item it shows.
                val icon: ImageView = findViewById(LayoutIds.icon)
                val title: TextView = findViewById(LayoutIds.title)
                val subtitle: TextView = findViewById(LayoutIds.subtitle)
                bind {
                    icon.setImageResource(DrawableIds.timeIcon)

                    // Pickup shows the preformatted times; otherwise the raw times go into format strings
                    title.text = if (isPickup) {
                        (item as DeliveryTimeDetailItem).formatedPickupTime
                    } else {
                        getString(
                            StringIds.pickupTimeFormat,
                            (item as DeliveryTimeDetailItem).pickupTime
                        )
                    }

                    // The subtitle follows the same isPickup split as the title, using the
                    // delivery fields instead of the pickup ones.
                    subtitle.text = if (isPickup) {
                        (item as DeliveryTimeDetailItem).formatedDeliveryTime
                    } else {
                        getString(
                            StringIds.deliveryTimeFormat,
                            (item as DeliveryTimeDetailItem).deliveryTime
                        )
                    }

                    // The listener is set again on every bind and replaces the one from the
                    // holder's previous item.
                    itemView.setOnSafeClickListener {
                        onItemClick()
                    }
                }
            }
        },
        layoutInflater = { parent, layoutRes ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        },
    )

    fun voucherItemDelegate(
        onItemClick: () -> Unit,
    ): AdapterDelegate<List<DeliveryItemBase>> = adapterDelegate<DeliveryItemBase, DeliveryItemBase>(
        LayoutRes.voucherItem,
        { item, _, _ ->
            item is DeliveryVoucherDetailItem
        },
        block = {
            with(this) {
                val title: TextView = findViewById(LayoutIds.title)
                val promoCode: TextView = findViewById(LayoutIds.promoCode)
                bind {
                    // The cast relies on the predicate, which hands this delegate only
                    // DeliveryVoucherDetailItem items.
                    val deliveryVoucher = (item as DeliveryVoucherDetailItem).deliveryVoucher

                    // Both branches set the text and the visibility, so a recycled holder never
                    // keeps the promo code from a previous voucher row.
                    if (deliveryVoucher != null) {
                        title.setText(StringIds.voucherTitle)
                        promoCode.text = deliveryVoucher.promoCode
                        promoCode.isVisible = true
                    } else {
                        title.setText(StringIds.noVoucherTitle)
                        promoCode.text = null
                        promoCode.isVisible = false
                    }

                    itemView.setOnSafeClickListener {
                        onItemClick()
                    }
                }
            }
        },
        layoutInflater = { parent, layoutRes ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        },
    )

    /**
     * The block is empty because this row only shows its inflated layout and has nothing to bind.
     */
    fun loadingDelegate(): AdapterDelegate<List<DeliveryItemBase>> = adapterDelegate<DeliveryItemBase, DeliveryItemBase>(
        LayoutRes.loadingItem,
        { item, _, _ -> item is DeliveryDetailLoadingItem },
        block = {},
        layoutInflater = { parent, layoutRes ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        },
    )
}
