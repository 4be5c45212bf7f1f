/*
 * Builds the adapter delegates for an order-history list of ListItem entries: a header row that
 * shows a date, and an order card that shows one order's status, totals, cashback, addresses and a
 * nested product list. Each card sets up its click listeners and nested adapter once, when it is
 * inflated. Because those listeners read `item` only when clicked, they always act on whichever
 * order is bound at that moment. `bind` runs again every time a card is recycled, so it resets the
 * visibility, text, style and colour of every view. For ongoing orders, the card hides its action
 * buttons and shows a status row whose icon comes from bindOngoingStatus.
 */
package com.albevo.feature_order_history.presentation.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.view.addScaleTouch
import com.calleria.applyDefaultGradient
import com.calleria.setOutlineShadowColors
import com.calleria.feature_order.orderTracking.presentation.StatusInfo
import com.calleria.feature_order.orderTracking.presentation.view.OrderStatusImage
import com.calleria.feature_order.orderTracking.presentation.view.ofOrderStatus
import com.calleria.feature_order.orderTracking.presentation.view.ofTrackingState
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import orders.Order
import orderhistory.R
import orders.list.ListItem
import ui.binding2.OrderCardBinding
import ui.binding2.StatusRowBinding
import ui.binding2.TextItemBinding

class OrderHistoryAdapterDelegate {

    /**
     * The root of TextItemBinding is itself the text view, so the header's date string is written
     * straight to it. Inflating with attachToRoot set to false leaves attaching the view to the
     * RecyclerView.
     */
    fun getOrderHeaderItemDelegate(): AdapterDelegate<List<ListItem>> {
        return adapterDelegateViewBinding<ListItem.HeaderItem, ListItem, TextItemBinding>(
            { layoutInflater, parent ->
                TextItemBinding.inflate(layoutInflater, parent, false)
            }
        ) {
            bind {
                binding.apply {
                    root.text = item.date
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun getOrderItemDelegate(
        onClick: (ListItem.OrderItem) -> Unit,
        onClickReorder: (Order) -> Unit,
        onClickSupport: (Order) -> Unit,
    ): AdapterDelegate<List<ListItem>> {
        return adapterDelegateViewBinding<ListItem.OrderItem, ListItem, OrderCardBinding>(
            { layoutInflater, parent ->
                OrderCardBinding.inflate(layoutInflater, parent, false)
            }
        ) {
            // This adapter belongs to one view holder and outlives any single bind. Only its items
            // change, from `bind`.
            val orderProductAdapter = ListDelegationAdapter(
                getOrderProductDelegate()
            )

            // The lambda reads `item` when the click happens, not when the listener is set, so it
            // reports the order that is currently bound.
            binding.root.setOnSafeClickListener { onClick.invoke(item) }

            binding.root.addScaleTouch()

            binding.root.addScaleTouch(
                viewToTouch = binding.itemList,
                clickOnRelease = true
            )

            // Both buttons pass only the Order, not the whole ListItem. The hidden primary button
            // simply never fires.
            binding.primaryButton.setOnSafeClickListener {
                onClickReorder.invoke(item.order)
            }

            binding.secondaryButton.setOnSafeClickListener {
                onClickSupport.invoke(item.order)
            }

            binding.itemList.adapter = orderProductAdapter

            binding.cardView.setOutlineShadowColors()

            bind {
                val order = item.order
                // A null or empty totalBeforeDiscount counts as no discount. In that case the
                // strikethrough text is hidden and the total uses the light style with color_35.
                val isDiscountApplied = !order.totalBeforeDiscount.isNullOrEmpty()

                orderProductAdapter.setItems(item.items)
                // The nested adapter is created once per inflated card and reused when the card is
                // recycled, so every bind replaces its items and refreshes the whole list to drop
                // the previous order's rows.
                orderProductAdapter.notifyDataSetChanged()

                binding.totalText.text = order.title
                // Ongoing orders show the tracking status text. Any other value of isOngoing falls
                // back to the plain status text.
                binding.noteText.text = when (item.isOngoing) {
                    true -> order.status.orderTrackingStatus
                    else -> order.status.statusText
                }

                val isAdditionalTextVisible = !order.status.additionalText.isNullOrEmpty()

                val noteTextStyle = when (order.isActive) {
                    true -> R.style.TextAppearance_OrderHistory_Dark_Active
                    else -> R.style.TextAppearance_OrderHistory_Ongoing_Active
                }
                // setTextAppearance can override the text colour, so the colour below must be
                // applied after it.
                binding.noteText.setTextAppearance(noteTextStyle)
                val noteTextColor = when (order.isActive) {
                    true -> R.color.color_70
                    else -> R.color.color_93
                }
                binding.noteText.setTextColor(getColor(noteTextColor))

                // With a discount, the total is drawn dark in color_93 next to the struck-through
                // old price. Without one, it uses the light style with color_35.
                val priceTextColor = when (isDiscountApplied) {
                    true -> R.color.color_93
                    else -> R.color.color_35
                }

                val priceTextStyle = when (isDiscountApplied) {
                    true -> R.style.TextAppearance_OrderHistory_Dark
                    else -> R.style.TextAppearance_OrderHistory_Light
                }

                val isCashbackAmountVisible = !order.cashbackAmount.isNullOrEmpty()

                // The text and gradient are applied even when the cashback is hidden, so a
                // recycled card never keeps the previous order's value.
                binding.titleText.apply {
                    visibility = if (isCashbackAmountVisible) View.VISIBLE else View.GONE
                    text = order.cashbackAmount
                    applyDefaultGradient()
                }

                binding.subtitleText.apply {
                    visibility = if (isAdditionalTextVisible) View.VISIBLE else View.GONE
                    text = order.status.additionalText
                }

                // Same order as for noteText: apply the style first, then the colour, so the
                // colour is not overwritten.
                binding.dateText.setTextAppearance(priceTextStyle)
                binding.dateText.setTextColor(getColor(priceTextColor))
                binding.dateText.text = order.total

                binding.strikethroughText.apply {
                    visibility = if (isDiscountApplied) View.VISIBLE else View.GONE
                    text = order.totalBeforeDiscount
                }

                // The action buttons and the status row are mutually exclusive. The status row is
                // still bound for orders that are not ongoing, even though it stays hidden.
                binding.actionsContainer.isVisible = !item.isOngoing
                binding.statusRow.root.isVisible = item.isOngoing
                bindOngoingStatus(binding.statusRow, item.order)

                // The reorder button depends only on isNotSnoosend. Its container is hidden anyway
                // for ongoing orders.
                binding.primaryButton.isVisible = order.isNotSnoosend

                // Both addresses must be present. With only a pickup address, the details group
                // stays hidden, but quantityText still receives that address's text.
                val isOrderWithAddresses = order.dropOffAddress != null && order.pickupAddress != null

                binding.detailsGroup.isVisible = isOrderWithAddresses

                binding.quantityText.text = order.pickupAddress?.address
                binding.priceText.text = order.dropOffAddress?.address

                // Orders with both addresses show them instead of the product list
                binding.itemList.isGone = isOrderWithAddresses || item.items.isEmpty()
            }
        }
    }

    /**
     * Sets the status row's text and icon from the order. Snoosend orders map their order status
     * directly; all other orders map a StatusInfo built from their delivery flags.
     */
    private fun bindOngoingStatus(
        statusBinding: StatusRowBinding,
        order: Order
    ) {
        statusBinding.statusText.text = order.status.statusText
        val defaultIconResId = R.drawable.bg_status_icon
        val orderStatusIcon: String? = null

        // The background is reset on every bind, so a recycled row starts from the default icon
        // background.
        statusBinding.statusIcon.setBackgroundRes(defaultIconResId)

        // For a Snoosend order whose orderStatus is null, this yields null, and the fallback image
        // below is used.
        val statusImage = when {
            order.isSnoosend -> {
                order.status.orderStatus?.let { orderStatus ->
                    orderStatus.ofOrderStatus(
                        defaultIconResId,
                        R.drawable.ic_order_preparing,
                        R.drawable.ic_order_delivered,
                        R.color.status_on_the_way,
                        orderStatusIcon != null
                    )
                }
            }

            else -> StatusInfo(
                    isSelfPickup = order.isSelfPickup,
                    isFood = order.isFood,
                    isTaldeTec = order.isTaldeTec,
                    isTaldeTecNotified = order.isTaldeTecNotified,
                    orderStatus = order.status.orderStatus
                ).ofTrackingState(
                defaultIconResId,
                R.drawable.ic_order_preparing,
                R.drawable.ic_order_delivered,
                R.color.status_on_the_way,
                orderStatusIcon != null
            )
        }

        // Without a status image the default one is shown
        val resolvedImage = statusImage ?: OrderStatusImage.staticNormal(
            defaultIconResId,
            R.color.status_fallback
        )

        // The icon always receives an image, either the resolved status image or the fallback.
        statusBinding.statusIcon.setImage(resolvedImage)
    }
}
