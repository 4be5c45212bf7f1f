/*
 * Builds a full-width popup that lists the four address types as AddressLabel rows. It marks the
 * row matching the caller's current type and reports which type the user picks. The current type
 * comes from a supplier function, so it is read again each time it is needed rather than fixed
 * when the popup is built. A row tap runs through a select wrapper, then a handle method, then
 * updateLabelChecks, then the caller's callback, and then dismisses the popup. A tap on the padded
 * frame around the rows only dismisses it.
 */
package com.calleria.locationAdd.presentation.confirmLocation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import domain.entity.LocationType
import res.IdResources
import res.LayoutIds
import res.ViewIds

internal object AddressLabelPopupFactory {
        
        /**
         * Returns a new, unshown PopupWindow on each call; the caller decides where to show it.
         */
        fun createAddressLabelPopup(
                context: Context,
                onAddressLabelSelected: (LocationType) -> Unit,
                selectedAddressLabelV1: () -> LocationType
        ): PopupWindow {
                // Focusable, so the popup takes focus and closes on back presses and outside taps.
                // The transparent background lets the frame's own colour and padding define what
                // is visible.
                val popupWindow = PopupWindow(context).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        isFocusable = true
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                
                // Because a root is passed, inflate attaches the layout to the new FrameLayout and
                // returns that frame. So `layout` is the frame, and the findViewById calls below
                // search the inflated rows inside it.
                val layout = LayoutInflater.from(context).inflate(LayoutIds.addressLabelPopup, FrameLayout(context).apply {
                        // With clipping off, rows can draw shadows or ripples into the padding.
                        clipToPadding = false
                        setBackgroundColor(context.getColor(IdResources.popupBackground))
                        // Padding is 16dp start and end, 8dp top, and 32dp bottom. Taps that land
                        // in this padding hit the frame's own click listener.
                        setPaddingRelative(16.dpToPxInt(), 8.dpToPxInt(), 16.dpToPxInt(), 32.dpToPxInt())
                        
                        // The lambda captures popupWindow, which is already assigned at this
                        // point, so dismissing from here closes this popup.
                        setOnSafeClickListener { dismissPopup(popupWindow, it) }
                }).apply {
                        // Each lookup yields null if the layout lacks that id. Every later use is
                        // null-safe, so a missing row is simply skipped.
                        val labelHouse = findViewById<AddressLabel>(ViewIds.houseLabel)
                        val labelApartment = findViewById<AddressLabel>(ViewIds.apartmentHotelLabel)
                        val labelOffice = findViewById<AddressLabel>(ViewIds.officeLabel)
                        val labelOthers = findViewById<AddressLabel>(ViewIds.othersLabel)
                        
                        // Each row gets its type, an initial check from the supplier, and a
                        // listener. The listener's `it` is the type the row reports, which is the
                        // one set just above.
                        labelHouse?.apply {
                                setAddressLabel(LocationType.HOUSE)
                                setChecked(selectedAddressLabelV1() == LocationType.HOUSE)
                                // All four lookups are passed along so that one tap can refresh
                                // every row's check state.
                                setClickListener { selectHouseLabel(onAddressLabelSelected, popupWindow,
                                        labelHouse, selectedAddressLabelV1,
                                        labelApartment, labelOffice, labelOthers, it) }
                        }
                        
                        labelApartment?.apply {
                                setAddressLabel(LocationType.APARTMENT_HOTEL)
                                setChecked(selectedAddressLabelV1() == LocationType.APARTMENT_HOTEL)
                                setClickListener { handleApartmentSelection(onAddressLabelSelected, popupWindow,
                                        labelHouse, selectedAddressLabelV1,
                                        labelApartment, labelOffice, labelOthers, it) }
                        }
                        
                        labelOffice?.apply {
                                setAddressLabel(LocationType.OFFICE)
                                setChecked(selectedAddressLabelV1() == LocationType.OFFICE)
                                setClickListener { selectOfficeLabel(onAddressLabelSelected, popupWindow,
                                        labelHouse, selectedAddressLabelV1,
                                        labelApartment, labelOffice, labelOthers, it) }
                        }
                        
                        labelOthers?.apply {
                                setAddressLabel(LocationType.OTHERS)
                                setChecked(selectedAddressLabelV1() == LocationType.OTHERS)
                                setClickListener { selectOthersLabel(onAddressLabelSelected, popupWindow,
                                        labelHouse, selectedAddressLabelV1,
                                        labelApartment, labelOffice, labelOthers, it) }
                        }
                }
                
                popupWindow.contentView = layout
                return popupWindow
        }
        
        /**
         * Forwards its arguments unchanged to handleLabelSelection. The house and office wrappers
         * below do the same with their own handle methods.
         */
        private fun selectOthersLabel(
                onAddressLabelSelected: (LocationType) -> Unit,
                popupWindow: PopupWindow,
                labelHouse: AddressLabel?,
                selectedAddressLabel: () -> LocationType,
                labelApartment: AddressLabel?,
                labelOffice: AddressLabel?,
                labelOthers: AddressLabel?,
                it: LocationType
        ) {
                handleLabelSelection(
                        onAddressLabelSelected,
                        popupWindow,
                        labelHouse,
                        selectedAddressLabel,
                        labelApartment,
                        labelOffice,
                        labelOthers,
                        it
                )
        }
        
        private fun selectOfficeLabel(
                onAddressLabelSelected: (LocationType) -> Unit,
                popupWindow: PopupWindow,
                labelHouse: AddressLabel?,
                selectedAddressLabel: () -> LocationType,
                labelApartment: AddressLabel?,
                labelOffice: AddressLabel?,
                labelOthers: AddressLabel?,
                it: LocationType
        ) {
                handleOfficeSelection(
                        onAddressLabelSelected,
                        popupWindow,
                        labelHouse,
                        selectedAddressLabel,
                        labelApartment,
                        labelOffice,
                        labelOthers,
                        it
                )
        }
        
        private fun selectHouseLabel(
                onAddressLabelSelected: (LocationType) -> Unit,
                popupWindow: PopupWindow,
                labelHouse: AddressLabel?,
                selectedAddressLabel: () -> LocationType,
                labelApartment: AddressLabel?,
                labelOffice: AddressLabel?,
                labelOthers: AddressLabel?,
                it: LocationType
        ) {
                handleHouseSelection(
                        onAddressLabelSelected,
                        popupWindow,
                        labelHouse,
                        selectedAddressLabel,
                        labelApartment,
                        labelOffice,
                        labelOthers,
                        it
                )
        }
        
        
        /**
         * Only dismisses the popup; the view argument is not read.
         */
        private fun dismissPopup(popupWindow: PopupWindow, view: View) {
                popupWindow.dismiss()
        }
        
        private fun handleHouseSelection(
                onAddressLabelSelected: (LocationType) -> Unit,
                popupWindow: PopupWindow,
                labelHouse: AddressLabel?,
                selectedAddressLabel: () -> LocationType,
                labelApartment: AddressLabel?,
                labelOffice: AddressLabel?,
                labelOthers: AddressLabel?,
                it: LocationType
        ) {
                // Checks are refreshed from the supplier before the callback runs, so they show
                // whatever the supplier returns at that moment. For example, with HOUSE current
                // and OFFICE tapped, HOUSE stays checked if the caller records OFFICE only inside
                // the callback. The popup then closes either way.
                updateLabelChecks(labelHouse, selectedAddressLabel, labelApartment, labelOffice, labelOthers)
                onAddressLabelSelected(it)
                popupWindow.dismiss()
        }
        
        private fun handleApartmentSelection(
                onAddressLabelSelected: (LocationType) -> Unit,
                popupWindow: PopupWindow,
                labelHouse: AddressLabel?,
                selectedAddressLabel: () -> LocationType,
                labelApartment: AddressLabel?,
                labelOffice: AddressLabel?,
                labelOthers: AddressLabel?,
                it: LocationType
        ) {
                // Same three steps, in the same order, as handleHouseSelection.
                updateLabelChecks(labelHouse, selectedAddressLabel, labelApartment, labelOffice, labelOthers)
                onAddressLabelSelected(it)
                popupWindow.dismiss()
        }
        
        private fun handleOfficeSelection(
                onAddressLabelSelected: (LocationType) -> Unit,
                popupWindow: PopupWindow,
                labelHouse: AddressLabel?,
                selectedAddressLabel: () -> LocationType,
                labelApartment: AddressLabel?,
                labelOffice: AddressLabel?,
                labelOthers: AddressLabel?,
                it: LocationType
        ) {
                // Same three steps as the house and apartment handlers.
                updateLabelChecks(labelHouse, selectedAddressLabel, labelApartment, labelOffice, labelOthers)
                onAddressLabelSelected(it)
                popupWindow.dismiss()
        }
        
        private fun handleLabelSelection(
                onAddressLabelSelected: (LocationType) -> Unit,
                popupWindow: PopupWindow,
                labelHouse: AddressLabel?,
                selectedAddressLabel: () -> LocationType,
                labelApartment: AddressLabel?,
                labelOffice: AddressLabel?,
                labelOthers: AddressLabel?,
                it: LocationType
        ) {
                // Reached from selectOthersLabel; the steps match the other three handlers.
                updateLabelChecks(labelHouse, selectedAddressLabel, labelApartment, labelOffice, labelOthers)
                onAddressLabelSelected(it)
                popupWindow.dismiss()
        }
        
        /**
         * Calls the supplier once per row, four times in all. Each row is checked only if the
         * returned value equals that row's type. If the supplier returns the same value on every
         * call, at most one row ends up checked.
         */
        private fun updateLabelChecks(
                labelHouse: AddressLabel?,
                selectedAddressLabel: () -> LocationType,
                labelApartment: AddressLabel?,
                labelOffice: AddressLabel?,
                labelOthers: AddressLabel?
        ) {
                labelHouse?.setChecked(selectedAddressLabel() == LocationType.HOUSE)
                labelApartment?.setChecked(selectedAddressLabel() == LocationType.APARTMENT_HOTEL)
                labelOffice?.setChecked(selectedAddressLabel() == LocationType.OFFICE)
                labelOthers?.setChecked(selectedAddressLabel() == LocationType.OTHERS)
        }
}
