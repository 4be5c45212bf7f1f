/*
 * Binds one saved-address row from an item holding a UsedAddress, its LocationSource and a divider
 * flag. Each bind picks an icon by address type, loads charity icons from a URL through Glide, and
 * tints only the built-in icons. It then fills the title, address and footer text and sets their
 * visibility. Because rows are recycled, each bind resets the Glide request, tint and visibility
 * rather than relying on defaults.
 */
package com.calleria.feature_delivery.presentation.lastAddresses.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import android.content.res.ColorStateList
import android.view.View
import com.bumptech.glide.Glide
import com.calleria.feature_delivery.domain.entity.AddressTypeLabel
import com.calleria.feature_delivery.domain.entity.UsedAddress
import com.calleria.feature_delivery.presentation.model.LocationSource
import com.calleria.utils.ContextColors
import app.ui.binding4.ContentBinding
import app.ids2.AlignmentSpec
import app.ids2.ColorIds
import app.ids2.DrawableIds

/**
 * Implements a function type, so an instance can be passed straight to the adapter delegate DSL as
 * the holder setup block; the bind block runs on each bind.
 */
class AddressAdapterDelegate(
    private val onAddressSelected: (UsedAddress, LocationSource) -> Unit
) : (AdapterDelegateViewBindingViewHolder<LocationItem.LocationType, ContentBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<LocationItem.LocationType, ContentBinding>) {
        holder.apply {
            bind {
                val item = this.item.usedAddress
                val icon = binding.icon
                itemView.setOnClickListener {
                    onAddressSelected(item, this.item.locationSource)
                }

                // Cancels any earlier Glide load on this recycled view, so a late charity image
                // cannot overwrite the icon set below.
                Glide.with(icon).clear(icon)
                when (item.addressType) {
                    AddressTypeLabel.OFFICE -> icon.setImageResource(DrawableIds.officeIcon)
                    AddressTypeLabel.HOME -> icon.setImageResource(DrawableIds.homeIcon)
                    AddressTypeLabel.CUSTOM -> icon.setImageResource(DrawableIds.customIcon)
                    AddressTypeLabel.LAST -> icon.setImageResource(DrawableIds.lastIcon)
                    AddressTypeLabel.CHARITY -> {
                        // An empty URL skips loading and shows the placeholder directly; a failed
                        // load also falls back to it through error().
                        if (item.iconUrl.isNotEmpty()) {
                            Glide.with(icon).load(item.iconUrl)
                                .centerCrop()
                                .override(icon.resources.getDimensionPixelSize(AlignmentSpec.charityIconSize))
                                .placeholder(DrawableIds.charityPlaceholder)
                                .error(DrawableIds.charityPlaceholder)
                                .into(icon)
                        } else {
                            icon.setImageResource(DrawableIds.charityPlaceholder)
                        }
                    }
                }

                // Built-in icons get the theme tint, while charity images get no tint so their own
                // colors show; setting null also clears a tint left from an earlier bind.
                if (item.addressType != AddressTypeLabel.CHARITY) {
                    icon.imageTintList =
                        ColorStateList.valueOf(
                            ContextColors.getColor(
                                itemView,
                                ColorIds.iconTint
                            )
                        )
                } else {
                    icon.imageTintList = null
                }

                binding.titleText.apply {
                    // Visible when label or name has text, and label wins: an empty label with
                    // name "Gym" shows "Gym".
                    visibility =
                        if (item.label.isNullOrEmpty().not() || item.name.isNullOrEmpty().not()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    text = if (item.label.isNullOrEmpty().not()) {
                        item.label
                    } else {
                        item.name ?: ""
                    }
                }

                binding.subtitleText.text = item.address

                // Joins flat number and phone with ", " only when both exist: "12" and "5550" give
                // "12, 5550", and a phone alone gives "5550"; with neither, the footer is hidden.
                val subtitleText = StringBuilder()
                if (item.flatNumber.isNotEmpty()) {
                    subtitleText.append(item.flatNumber)
                }
                if (item.phone.isNullOrEmpty().not()) {
                    if (subtitleText.isNotEmpty()) {
                        subtitleText.append(", ")
                    }
                    subtitleText.append(item.phone)
                }
                binding.footerText.text = subtitleText.toString()
                binding.footerText.visibility =
                    if (item.flatNumber.isNotEmpty() || item.phone.isNullOrEmpty().not()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // Each item decides whether its divider shows, rather than its position in the
                // list.
                binding.divider.visibility = if (holder.item.isDividerVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }
}
