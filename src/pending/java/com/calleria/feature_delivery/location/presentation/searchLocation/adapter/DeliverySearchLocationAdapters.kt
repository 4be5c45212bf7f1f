/*
 * Two list delegates draw the rows of a location search list: one for saved addresses and one for
 * place search results. Each inflates its own binding and attaches a click listener once per view
 * holder. That listener passes on whichever item is bound when the click happens. The bind block
 * fills the views every time a row is shown.
 */
package com.calleria.feature_delivery.location.presentation.searchLocation.adapter

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.calleria.store.Address
import com.calleria.utils.getColorCompat
import com.calleria.utils.setOnSafeClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding4.IconTextBinding
import databinding.MenuSection
import app.search.model.SearchListItem
import app.ids2.ColorIds
import app.ids2.DrawableIds

internal fun savedAddressItemAdapter(
    onItemClicked: (SearchListItem.SavedAddressItem) -> Unit
) = adapterDelegateViewBinding<SearchListItem.SavedAddressItem, SearchListItem, MenuSection>(
    viewBinding = { layoutInflater, parent ->
        MenuSection.inflate(layoutInflater, parent, false)
    },
    block = {
        binding.root.setOnSafeClickListener {
            // item is read at click time, so a recycled row reports the item it now shows.
            onItemClicked(item)
        }

        bind { _ ->
            val item = item.address

            // Only HOME and OFFICE get their own icons, and any other result, including null,
            // falls back to the location icon.
            when (item.resolveLabelLocalized(context)) {
                Address.AddressLabel.HOME -> binding.icon.setImageResource(DrawableIds.icHome)
                Address.AddressLabel.OFFICE -> binding.icon.setImageResource(DrawableIds.icOffice)
                else -> binding.icon.setImageResource(DrawableIds.icLocation)
            }

            binding.icon.imageTintList = ColorStateList.valueOf(itemView.getColorCompat(ColorIds.iconTint))
            binding.titleText.text = item.label
            binding.addressText.text = item.address

            // Flat number, followed by the notes when there are any
            if (!item.flatNumber.isNullOrBlank()) {
                // Visibility is set in both branches because rows are recycled. With flatNumber
                // "12" and notes "Gate B" the line reads "12, Gate B", and with no notes it reads
                // "12".
                binding.apartment.isVisible = true
                binding.apartment.text =
                    item.flatNumber + if (!item.notes.isNullOrEmpty()) ", ${item.notes}" else ""
            } else
                binding.apartment.isVisible = false
        }
    })

internal fun searchResultItemAdapter(
    onItemClicked: (SearchListItem.SearchResultItem) -> Unit
) = adapterDelegateViewBinding<SearchListItem.SearchResultItem, SearchListItem, IconTextBinding>(
    viewBinding = { layoutInflater, parent ->
        IconTextBinding.inflate(layoutInflater, parent, false)
    },
    block = {
        binding.root.setOnSafeClickListener {
            onItemClicked(item)
        }

        bind { _ ->
            binding.subtitleText.text = item.placeData.structuredFormatting?.secondaryText
            // A null structuredFormatting sets both texts to null, which clears what a recycled
            // row showed before.
            binding.titleText.text = item.placeData.structuredFormatting?.mainText
        }
    })
