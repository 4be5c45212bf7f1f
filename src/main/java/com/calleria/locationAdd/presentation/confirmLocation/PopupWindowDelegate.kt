/*
 * Builds a full-width popup window that lists four address-type labels: house, apartment/hotel,
 * office and others. The labels are inflated into a padded FrameLayout. Each label's checked state
 * comes from the selectedAddressLabelV1 supplier rather than from state kept here, so the caller
 * owns the current selection. A label click re-checks all four labels against that supplier,
 * passes the label's LocationType to onAddressLabelSelected, then dismisses the popup. The window
 * is returned unshown, so the caller chooses where to display it.
 */
package com.calleria.locationAdd.presentation.confirmLocation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.calleria.utils.dp
import com.calleria.utils.setSafeClickListener
import domain.entity.LocationType
import res.ColorRes
import res.IdRes
import res.LayoutRes

internal object PopupWindowDelegate {

    /**
     * Refresh location labels with updated selected state
     */
    private fun updateLabelSelection(
        houseLabel: AddressLabel?,
        apartmentLabel: AddressLabel?,
        officeLabel: AddressLabel?,
        othersLabel: AddressLabel?,
        selectedAddressLabelV1: () -> LocationType
    ) {
        // The supplier is called once per label, so each line reads the caller's value at that
        // moment. A label absent from the layout is skipped by the safe call.
        houseLabel?.setChecked(selectedAddressLabelV1() == LocationType.HOUSE)
        apartmentLabel?.setChecked(selectedAddressLabelV1() == LocationType.APARTMENT_HOTEL)
        officeLabel?.setChecked(selectedAddressLabelV1() == LocationType.OFFICE)
        othersLabel?.setChecked(selectedAddressLabelV1() == LocationType.OTHERS)
    }


    fun createAddressLabelsPopup(
        context: Context,
        onAddressLabelSelected: (LocationType) -> Unit,
        selectedAddressLabelV1: () -> LocationType
    ): PopupWindow {
        // Focusable lets the popup take focus from the window underneath while it is shown. The
        // transparent drawable leaves the FrameLayout's own color as the visible background.
        val popupWindow = PopupWindow(context).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val inflater = LayoutInflater.from(context)
        val addressLabelsLayout = LayoutRes.address_labels_popup
        val popupLayout = FrameLayout(context).apply {
            // Turning off clipping lets the labels draw into the padding area instead of being cut
            // off at its edge.
            clipToPadding = false
            setBackgroundColor(context.getColor(ColorRes.popup_background))
            setPaddingRelative(
                16.dp, 8.dp,
                16.dp, 32.dp
            )
        }
        // Tapping the padded area around the labels closes the popup
        setSafeClickListener(popupLayout) { popupWindow.dismiss() }
        // Because a root is passed, inflate attaches the layout to popupLayout and returns
        // popupLayout itself, so the lookups below search inside that frame.
        val popupView = inflater.inflate(addressLabelsLayout, popupLayout)

        val houseLabel = popupView?.findViewById<AddressLabel>(IdRes.house_label)
        val apartmentLabel = popupView?.findViewById<AddressLabel>(IdRes.apartment_hotel_label)
        val officeLabel = popupView?.findViewById<AddressLabel>(IdRes.office_label)
        val othersLabel = popupView?.findViewById<AddressLabel>(IdRes.others_label)

        // This local extension captures all four label references, so a click on any one label can
        // refresh every label.
        fun AddressLabel.setupAddressLabel(addressLabelV1: LocationType) {
            setAddressLabel(addressLabelV1)
            setChecked(selectedAddressLabelV1() == addressLabelV1)
            setClickListener {
                // This runs before the callback, so the labels are re-checked against whatever the
                // supplier returns before onAddressLabelSelected is invoked.
                updateLabelSelection(houseLabel, apartmentLabel, officeLabel, othersLabel, selectedAddressLabelV1)
                onAddressLabelSelected(it)
                popupWindow.dismiss()
            }
        }

        houseLabel?.setupAddressLabel(LocationType.HOUSE)
        apartmentLabel?.setupAddressLabel(LocationType.APARTMENT_HOTEL)
        officeLabel?.setupAddressLabel(LocationType.OFFICE)
        othersLabel?.setupAddressLabel(LocationType.OTHERS)

        // The content is the padded frame, not the inflated layout alone, so taps on the padding
        // reach the dismiss listener.
        popupWindow.contentView = popupView
        return popupWindow
    }
}
