/*
 * Builds a list delegate that shows a SubCartBlockItem as a header (title with start icon,
 * delivery-time label with icon, menu button), a Compose area of info messages and a nested list
 * of SubCartItem entries. subCartBlockDelegate passes an inflater, a type check and a setup lambda
 * to A6.d_2. setUpViews creates the nested adapter and hands onBindPayloads to adapter.a and
 * unbindClickListeners to adapter.n. On each bind, click listeners are attached again for the
 * current item. Then either every part is bound (no usable payloads) or only the parts named by
 * each BlockPayload.
 */
package com.obnerel.albevo.valvabex.presentation.delegate.block

import A6.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import blocks.CartBlockItem
import blocks.SubCartBlockItem
import com.calleria.utils.DimensionUtils
import com.calleria.utils.SafeClickListener
import com.calleria.utils.setOnSafeClickListener
import com.obnerel.albevo.valvabex.presentation.delegate.SubCartItemDiffCallback
import databinding.ItemSubCartBlockBinding
import app.carousel.SpacingItemDecoration
import formatting.PriceFormatter
import info.InfoMessage
import items.SubCartItem
import messages.InfoMessageList
import model.Merchant
import theme.AppTheme
import uikit.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * The four callbacks and the nested delegate are captured by setUpViews, so every block shares the
 * same handlers and nested delegate.
 */
fun subCartBlockDelegate(
    nestedAdapterDelegate: AdapterDelegate<List<SubCartItem>>,
    onMerchantClick: (Merchant) -> Unit,
    onDeliveryTimeClick: (SubCartBlockItem) -> Unit,
    onMenuButtonClick: (SubCartBlockItem) -> Unit,
    onInfoMessageClick: (InfoMessage) -> Unit,
): AdapterDelegate<List<CartBlockItem>> {
    return A6.d_2(
        ::inflateBinding,
        { item, _, _ -> item is SubCartBlockItem },
        { adapter: a_2<SubCartBlockItem, ItemSubCartBlockBinding> ->
            setUpViews(
                nestedAdapterDelegate,
                onMerchantClick,
                onDeliveryTimeClick,
                onMenuButtonClick,
                onInfoMessageClick,
                adapter
            )
        }
    ) { LayoutInflater.from(it.context) }
}

private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSubCartBlockBinding {
    // attachToRoot is false because RecyclerView adds item views to the parent itself; attaching
    // here would add the view twice.
    return ItemSubCartBlockBinding.inflate(inflater, parent, false)
}

private fun setUpViews(
    nestedAdapterDelegate: AdapterDelegate<List<SubCartItem>>,
    onMerchantClick: (Merchant) -> Unit,
    onDeliveryTimeClick: (SubCartBlockItem) -> Unit,
    onMenuButtonClick: (SubCartBlockItem) -> Unit,
    onInfoMessageClick: (InfoMessage) -> Unit,
    adapter: a_2<SubCartBlockItem, ItemSubCartBlockBinding>
) {
    // Created inside setUpViews, so each call gets its own nested adapter, diffed with
    // SubCartItemDiffCallback.
    val itemsAdapter = AsyncListDifferDelegationAdapter(SubCartItemDiffCallback(), nestedAdapterDelegate)
    adapter.b().listView.apply {
        // The spacing values are given in dp (20, 12, 16) and converted to pixels before they
        // reach SpacingItemDecoration.
        j(
            SpacingItemDecoration(
                DimensionUtils.dpToPx(20),
                DimensionUtils.dpToPx(12),
                DimensionUtils.dpToPx(16),
            )
        )
        this.adapter = itemsAdapter
    }

    // The payloads list given to this lambda is forwarded unchanged; onBindPayloads decides
    // between a full and a partial bind.
    adapter.a { payloads ->
        onBindPayloads(
            adapter,
            onMerchantClick,
            onDeliveryTimeClick,
            onMenuButtonClick,
            onInfoMessageClick,
            itemsAdapter,
            payloads
        )
    }
    adapter.n { unbindClickListeners(adapter) }
}

/**
 * Written as an expression with no else branch, so it compiles only while these five branches
 * cover every BlockPayload. GroupStatePayload rebinds the menu button, title and delivery time
 * together.
 */
private fun applyPayload(
    adapter: a_2<SubCartBlockItem, ItemSubCartBlockBinding>,
    onInfoMessageClick: (InfoMessage) -> Unit,
    itemsAdapter: AsyncListDifferDelegationAdapter<SubCartItem>,
    item: SubCartBlockItem,
    payload: BlockPayload,
) = when (payload) {
    is BlockPayload.GroupStatePayload -> bindFullItem(adapter, item)
    is BlockPayload.BranchDataPayload -> bindTitle(adapter, item)
    is BlockPayload.DeliveryTimeDataPayload -> bindDeliveryTime(adapter, item)
    is BlockPayload.InfoMessagesPayload -> bindInfoMessage(adapter, onInfoMessageClick, item)
    is BlockPayload.GroupItemsPayload -> updateNestedItems(itemsAdapter, adapter, item)
}

private fun bindTitle(adapter: a_2<SubCartBlockItem, ItemSubCartBlockBinding>, item: SubCartBlockItem) {
    // Both flags must hold. For example, an editable item whose data is unavailable gets a
    // disabled title and an INVISIBLE start icon.
    val isActionAvailable = item.isEditable && item.itemData.isAvailable
    // A title of only spaces counts as missing, which hides both the title and the start icon.
    val hasCaption = item.itemData.title.isNotBlank()

    adapter.b().title.isEnabled = isActionAvailable
    adapter.b().title.text = item.itemData.title
    adapter.b().title.isVisible = hasCaption
    adapter.b().startIcon.isEnabled = isActionAvailable
    // Gone without a title, invisible (keeping its space) when the action is unavailable
    adapter.b().startIcon.visibility = when {
        !hasCaption -> View.GONE
        isActionAvailable -> View.VISIBLE
        else -> View.INVISIBLE
    }
}

private fun bindDeliveryTime(adapter: a_2<SubCartBlockItem, ItemSubCartBlockBinding>, item: SubCartBlockItem) {
    val deliveryTimeData = item.deliveryTimeData
    // Explicit text takes priority over estimationTime.value. If both are null, the label is null
    // and the row is hidden.
    val label = deliveryTimeData.text ?: deliveryTimeData.estimationTime?.value
    val isActionAvailable =
        item.isEditable && deliveryTimeData.isAvailable
    // False for a null, empty or whitespace-only label.
    val hasLabel = label.isNullOrBlank().not()

    adapter.b().deliveryTime.isEnabled = isActionAvailable
    adapter.b().deliveryTime.text = label
    adapter.b().deliveryTime.isVisible = hasLabel
    val contentLayout = adapter.b().contentLayout
    // The background depends on text alone, not on the label. A label taken from estimationTime
    // gets no background and zero padding, and the end padding is always 0.
    if (deliveryTimeData.text != null) {
        contentLayout.setBackgroundResource(R.drawable.bg_delivery_time)
        contentLayout.setPaddingRelative(
            contentLayout.resources.getDimensionPixelOffset(R.dimen.delivery_time_padding_start),
            contentLayout.resources.getDimensionPixelOffset(R.dimen.delivery_time_padding_vertical),
            0,
            contentLayout.resources.getDimensionPixelOffset(R.dimen.delivery_time_padding_vertical)
        )
    } else {
        // Reset explicitly so a reused view does not keep the background and padding from an
        // earlier item that had text.
        contentLayout.background = null
        contentLayout.setPaddingRelative(
            0, 0, 0, 0
        )
    }
    adapter.b().iconView.isEnabled = isActionAvailable
    // Gone without a label, invisible (keeping its space) when the action is unavailable
    adapter.b().iconView.visibility = when {
        !hasLabel -> View.GONE
        isActionAvailable -> View.VISIBLE
        else -> View.INVISIBLE
    }
}

private fun bindInfoMessage(
    adapter: a_2<SubCartBlockItem, ItemSubCartBlockBinding>,
    onInfoMessageClick: (InfoMessage) -> Unit,
    item: SubCartBlockItem
) {
    val composeView = adapter.b().composeView
    // With no messages, setContent is skipped and the view is only hidden, so any earlier content
    // remains inside it.
    if (item.infoMessages.isNotEmpty()) {
        composeView.setContent {
            AppTheme {
                InfoMessageList(
                    items = PriceFormatter.format(item.infoMessages),
                    onActionClick = onInfoMessageClick
                )
            }
        }
        composeView.isVisible = true
    } else {
        composeView.isVisible = false
    }
}

private fun updateNestedItems(
    itemsAdapter: AsyncListDifferDelegationAdapter<SubCartItem>,
    adapter: a_2<SubCartBlockItem, ItemSubCartBlockBinding>,
    item: SubCartBlockItem
) = itemsAdapter.h(item.items) { scrollToTop(adapter) }

private fun scrollToTop(adapter: a_2<SubCartBlockItem, ItemSubCartBlockBinding>) =
    adapter.b().listView.E0()

private fun bindClickListeners(
    adapter: a_2<SubCartBlockItem, ItemSubCartBlockBinding>,
    onMerchantClick: (Merchant) -> Unit,
    onDeliveryTimeClick: (SubCartBlockItem) -> Unit,
    onMenuButtonClick: (SubCartBlockItem) -> Unit,
    item: SubCartBlockItem
) {
    // The listeners capture this item, which is why onBindPayloads attaches them again on every
    // bind. The title and start icon share one listener and both report item.merchant.
    val titleListener = SafeClickListener { handleMerchantClick(onMerchantClick, item, it) }
    val openDeliveryTimeListener =
        SafeClickListener { handleDeliveryTimeClick(onDeliveryTimeClick, item, it) }

    adapter.b().title.setOnClickListener(titleListener)
    adapter.b().startIcon.setOnClickListener(titleListener)

    adapter.b().deliveryTime.setOnClickListener(openDeliveryTimeListener)
    adapter.b().iconView.setOnClickListener(openDeliveryTimeListener)

    adapter.b().menuButton.setOnSafeClickListener { handleMenuButtonClick(onMenuButtonClick, item, it) }
}

private fun handleMerchantClick(
    onMerchantClick: (Merchant) -> Unit,
    item: SubCartBlockItem,
    view: View
) = onMerchantClick(item.merchant)

private fun handleDeliveryTimeClick(
    onDeliveryTimeClick: (SubCartBlockItem) -> Unit,
    item: SubCartBlockItem,
    view: View
) = onDeliveryTimeClick(item)

private fun handleMenuButtonClick(
    onMenuButtonClick: (SubCartBlockItem) -> Unit,
    item: SubCartBlockItem,
    view: View
) = onMenuButtonClick(item)

private fun bindFullItem(
    adapter: a_2<SubCartBlockItem, ItemSubCartBlockBinding>,
    item: SubCartBlockItem
) {
    // Depends only on isEditable, unlike the title and delivery time, which also need
    // availability.
    adapter.b().menuButton.isEnabled = item.isEditable
    bindTitle(adapter, item)
    bindDeliveryTime(adapter, item)
}

private fun onBindPayloads(
    adapter: a_2<SubCartBlockItem, ItemSubCartBlockBinding>,
    onMerchantClick: (Merchant) -> Unit,
    onDeliveryTimeClick: (SubCartBlockItem) -> Unit,
    onMenuButtonClick: (SubCartBlockItem) -> Unit,
    onInfoMessageClick: (InfoMessage) -> Unit,
    itemsAdapter: AsyncListDifferDelegationAdapter<SubCartItem>,
    payloads: List<Any>
) {
    // Runs before any payload handling, so even a partial bind refreshes the listeners with the
    // SubCartBlockItem from adapter.f().
    bindClickListeners(
        adapter,
        onMerchantClick,
        onDeliveryTimeClick,
        onMenuButtonClick,
        adapter.f()
    )
    // Each payload entry is expected to be a list. Entries that are not lists become empty, and
    // elements that are not BlockPayload are dropped. For example, [[InfoMessagesPayload], "x"]
    // yields [InfoMessagesPayload], so only the info messages are rebound.
    payloads.flatMap { it as? List<*> ?: emptyList<BlockPayload>() }
        .filterIsInstance<BlockPayload>()
        .let { payloadItems ->
            if (payloadItems.isEmpty()) {
                // Nothing usable remained (including an empty payloads list), so every part is
                // bound.
                bindFullItem(adapter, adapter.f())
                bindTitle(adapter, adapter.f())
                bindDeliveryTime(adapter, adapter.f())
                bindInfoMessage(adapter, onInfoMessageClick, adapter.f())
                updateNestedItems(itemsAdapter, adapter, adapter.f())
            } else {
                // Payloads are applied in their given order, and a repeated payload rebinds its
                // part each time.
                payloadItems.forEach { payload ->
                    applyPayload(
                        adapter,
                        onInfoMessageClick,
                        itemsAdapter,
                        adapter.f(),
                        payload
                    )
                }
            }
        }
}

/**
 * Runs through the handler given to adapter.n in setUpViews and clears all five listeners set by
 * bindClickListeners.
 */
private fun unbindClickListeners(adapter: a_2<SubCartBlockItem, ItemSubCartBlockBinding>) {
    adapter.b().title.setOnClickListener(null)
    adapter.b().startIcon.setOnClickListener(null)
    adapter.b().deliveryTime.setOnClickListener(null)
    adapter.b().iconView.setOnClickListener(null)
    adapter.b().menuButton.setOnClickListener(null)
}
