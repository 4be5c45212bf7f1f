/*
 * Binds one stored Address into a carousel row and forwards taps on the row and on its edit button
 * to the two listeners, each of which receives that same Address.
 */
package app.address.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.carousel.AdapterItem
import app.ui.binding10.EmptyStateBinding
import app.ui.resources.IdResources
import app.ui.resources.LayoutIds
import com.calleria.getAddressLabelRes
import com.calleria.getAddressLabelText
import com.calleria.store.Address

class AddressItem(
    private val data: Address,
    private val highlighted: Boolean,
    private val selectAddressClickListener: (Address) -> Unit,
    private val editAddressClickListener: (Address) -> Unit
) : AdapterItem(LayoutIds.ADDRESS) {

    /**
     * The wrapped Address itself is returned as this item's key.
     */
    override fun getKey() = data

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val binding = EmptyStateBinding.bind(view)
        val context = view.context
        binding.root.setOnClickListener(::onSelectAddressClick)
        // Colours change only when the item is highlighted; otherwise the view keeps whatever text
        // and icon colours it already had.
        if (highlighted) {
            val iconTint = ContextCompat.getColor(context, IdResources.ICON_TINT)
            val primaryTextColor = ContextCompat.getColor(context, IdResources.PRIMARY_TEXT)
            val secondaryTextColor = ContextCompat.getColor(context, IdResources.SECONDARY_TEXT)
            binding.labelText.setTextColor(primaryTextColor)
            binding.addressText.setTextColor(secondaryTextColor)
            binding.apartment.setTextColor(secondaryTextColor)
            binding.icon.imageTintList = ColorStateList.valueOf(iconTint)
        }
        // Both the label text and the icon resource are derived from the Address through
        // context-aware helpers.
        binding.labelText.text = data.getAddressLabelText(context)
        binding.icon.setImageResource(data.getAddressLabelRes(context))
        binding.addressText.text = data.address
        val details = data.detailsLine
        binding.apartment.apply {
            // An empty details line hides the apartment view with GONE so that it takes no space.
            // For example, an address with no details shows only the label and the address line.
            visibility = if (details.isNotEmpty()) View.VISIBLE else View.GONE
            text = details
        }
        binding.editButton.setOnClickListener(::onEditAddressClick)
    }

    private fun onSelectAddressClick(view: View) {
        selectAddressClickListener.invoke(data)
    }

    private fun onEditAddressClick(view: View) {
        editAddressClickListener.invoke(data)
    }

}
