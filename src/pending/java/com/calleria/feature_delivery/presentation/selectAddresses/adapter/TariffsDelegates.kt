package com.calleria.feature_delivery.presentation.selectAddresses.adapter

import A6.b_2
import A6.c_2
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.ui.components.TooltipView
import com.calleria.utils.setOnSafeClickListener
import delivery.detail.TariffItem
import delivery.TariffListItem
import delivery.detail.TariffLoadingItem
import app.ids2.ColorIds
import app.ids2.LayoutIds
import app.ids2.LayoutRes
import z6.d_2

/**
 * Adapter delegates for the tariff list. Real tariffs and loading placeholders each use their own
 * layout.
 */
object TariffsDelegates {
    /**
     * The tooltip predicate is evaluated on every bind, not once at creation, so a change takes
     * effect on the next rebind.
     */
    fun itemDelegate(
        shouldShowTariffTooltipPredicate: () -> Boolean,
        onItemClick: (TariffItem) -> Unit
    ): d_2<List<TariffListItem>> = c_2<TariffItem, TariffListItem>(
        LayoutRes.itemTariff,
        { item, _, _ -> item is TariffItem },
        {
            setupTariffBinding(shouldShowTariffTooltipPredicate, onItemClick, this)
        },
        { parent, layout ->
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        }
    )

    fun loadingDelegate(): d_2<List<TariffListItem>> = c_2<TariffLoadingItem, TariffListItem>(
        LayoutRes.itemTariffLoading,
        { item, _, _ -> item is TariffLoadingItem },
        { bindLoadingTariff(this) },
        { parent, layout ->
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        }
    )

    private fun setupTariffBinding(
        shouldShowTariffTooltipPredicate: () -> Boolean,
        onItemClick: (TariffItem) -> Unit,
        holder: b_2<TariffItem>
    ) {
        val image = holder.b<ImageView>(LayoutIds.tariffImage)
        val title = holder.b<TextView>(LayoutIds.tariffTitle)
        val description = holder.b<TextView>(LayoutIds.tariffDescription)
        val tooltip = holder.b<TooltipView>(LayoutIds.tariffTooltip)

        holder.a { bindTariff(holder, image, title, description, tooltip, shouldShowTariffTooltipPredicate, onItemClick) }
    }

    private fun bindTariff(
        holder: b_2<TariffItem>,
        image: ImageView,
        title: TextView,
        description: TextView,
        tooltip: TooltipView,
        shouldShowTariffTooltipPredicate: () -> Boolean,
        onItemClick: (TariffItem) -> Unit
    ) {
        val item = holder.e()
        // The selected state on itemView lets state-dependent backgrounds in the layout follow the
        // item.
        holder.itemView.isSelected = item.isSelected

        // Selected and unselected tariffs use different images, so a selection change must rebind
        // to swap the image.
        val imageUrl = when {
            item.isSelected -> item.tariffDescription.selectedImageUrl
            else -> item.tariffDescription.unselectedImageUrl
        }

        Glide.with(holder.d())
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.c)
            .into(image)

        title.text = item.tariffDescription.title
        description.text = item.tariffDescription.description

        // Title and description colours are set in both branches, so a recycled row never keeps
        // the previous item's colours.
        with(holder) {
            if (item.isSelected) {
                title.setTextColor(c(ColorIds.tariffTitleSelected))
                description.setTextColor(c(ColorIds.tariffDescriptionSelected))
            } else {
                title.setTextColor(c(ColorIds.tariffTitleUnselected))
                description.setTextColor(c(ColorIds.tariffDescriptionUnselected))
            }
        }

        // The tooltip shows only when the item's flag and the predicate are both true. If either
        // is false, it is hidden.
        tooltip.isVisible = item.showTooltip && shouldShowTariffTooltipPredicate()

        // This reads holder.e() at click time, so the callback gets the currently bound tariff
        // after recycling.
        holder.itemView.setOnSafeClickListener {
            onItemClick(holder.e())
        }
    }

    /**
     * Left empty because the loading tariff layout has nothing to bind.
     */
    private fun bindLoadingTariff(holder: b_2<TariffLoadingItem>) {
        // Loading state doesn't need dynamic binding
    }
}
