/*
 * Supplies adapter delegates for a tariff list: selectable TariffItem rows and static
 * TariffLoadingItem placeholders, each chosen by the item's runtime type. For tariff rows,
 * setupTariffBinding looks up the views once per holder. bindTariff runs on every bind and derives
 * the selected state, image, text colors and tooltip visibility from the bound item. Tooltip
 * visibility combines the item's own flag with a caller-supplied predicate that is checked again
 * at each bind. A change in the predicate therefore shows only after the row is rebound.
 */
package com.calleria.feature_delivery.presentation.selectAddresses.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.ui.components.TooltipView
import com.calleria.utils.setOnSafeClickListener
import delivery.detail.TariffItem
import delivery.detail.TariffItemBase as TariffListItem
import delivery.detail.TariffLoadingItem
import app.ids2.ColorIds
import app.ids2.LayoutIds
import app.ids2.LayoutRes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

object TariffsDelegates {
    /**
     * The predicate is stored, not evaluated, here, and each bind of each tariff row calls it
     * again. onItemClick receives the TariffItem itself.
     */
    fun itemDelegate(
        shouldShowTariffTooltipPredicate: () -> Boolean,
        onItemClick: (TariffItem) -> Unit
    ): AdapterDelegate<List<TariffListItem>> = adapterDelegate<TariffItem, TariffListItem>(
        LayoutRes.itemTariff,
        { item, _, _ -> item is TariffItem },
        block = {
            setupTariffBinding(shouldShowTariffTooltipPredicate, onItemClick, this)
        },
        layoutInflater = { parent, layout ->
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        }
    )

    /**
     * Loading rows use their own layout and need no per-item binding, so the placeholder is shown
     * as inflated.
     */
    fun loadingDelegate(): AdapterDelegate<List<TariffListItem>> = adapterDelegate<TariffLoadingItem, TariffListItem>(
        LayoutRes.itemTariffLoading,
        { item, _, _ -> item is TariffLoadingItem },
        block = { bindLoadingTariff(this) },
        layoutInflater = { parent, layout ->
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        }
    )

    private fun setupTariffBinding(
        shouldShowTariffTooltipPredicate: () -> Boolean,
        onItemClick: (TariffItem) -> Unit,
        holder: AdapterDelegateViewHolder<TariffItem>
    ) {
        val image = holder.findViewById<ImageView>(LayoutIds.tariffImage)
        val title = holder.findViewById<TextView>(LayoutIds.tariffTitle)
        val description = holder.findViewById<TextView>(LayoutIds.tariffDescription)
        val tooltip = holder.findViewById<TooltipView>(LayoutIds.tariffTooltip)

        // The bind lambda captures the four views found above, so no lookups repeat on rebinding.
        holder.bind { bindTariff(holder, image, title, description, tooltip, shouldShowTariffTooltipPredicate, onItemClick) }
    }

    private fun bindTariff(
        holder: AdapterDelegateViewHolder<TariffItem>,
        image: ImageView,
        title: TextView,
        description: TextView,
        tooltip: TooltipView,
        shouldShowTariffTooltipPredicate: () -> Boolean,
        onItemClick: (TariffItem) -> Unit
    ) {
        val item = holder.item
        // The row's view-level selected state is set in addition to the image and colors chosen
        // below.
        holder.itemView.isSelected = item.isSelected

        // For example, a selected item loads selectedImageUrl, and the same item after deselection
        // loads unselectedImageUrl. The image swaps only when the adapter rebinds the row.
        val imageUrl = when {
            item.isSelected -> item.tariffDescription.selectedImageUrl
            else -> item.tariffDescription.unselectedImageUrl
        }

        // DiskCacheStrategy.DATA keeps the fetched source data on disk. Toggling back to an image
        // already fetched can then be served from the disk cache.
        Glide.with(holder.context)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(image)

        title.text = item.tariffDescription.title
        description.text = item.tariffDescription.description

        with(holder) {
            // Both texts get a color in each branch, so a recycled row never keeps the other
            // selection state's colors.
            if (item.isSelected) {
                title.setTextColor(getColor(ColorIds.tariffTitleSelected))
                description.setTextColor(getColor(ColorIds.tariffDescriptionSelected))
            } else {
                title.setTextColor(getColor(ColorIds.tariffTitleUnselected))
                description.setTextColor(getColor(ColorIds.tariffDescriptionUnselected))
            }
        }

        // Both conditions must hold: showTooltip true with the predicate false hides the tooltip.
        // Because of the short-circuit, the predicate is called only when showTooltip is true.
        tooltip.isVisible = item.showTooltip && shouldShowTariffTooltipPredicate()

        // This reads holder.item at click time, so the callback gets the currently bound tariff
        // after recycling.
        holder.itemView.setOnSafeClickListener {
            onItemClick(holder.item)
        }
    }

    private fun bindLoadingTariff(holder: AdapterDelegateViewHolder<TariffLoadingItem>) {
        // Loading state doesn't need dynamic binding
    }
}
