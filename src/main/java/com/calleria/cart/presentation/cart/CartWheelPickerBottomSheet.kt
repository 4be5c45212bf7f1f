package com.calleria.cart.presentation.cart

import com.calleria.cart.di.CartComponentProvider
import com.calleria.core.merchant.ui.wheelPicker.WheelPickerBottomSheet
import java.time.LocalDate
import java.time.LocalTime

/**
 * The delivery-time wheel picker opened from the cart. It reads the same arguments as the merchant
 * page's picker (merchantId, selectedDate, selectedTime, isAvailableForDeliveryNow, minEta, isPrime)
 * and takes its dependencies from the hosting cart screen's component.
 */
class CartWheelPickerBottomSheet : WheelPickerBottomSheet() {

    override val initialDate: LocalDate
        get() = (requireArguments().getSerializable(ARG_SELECTED_DATE) as? LocalDate) ?: LocalDate.now()

    override val initialTime: LocalTime
        get() = (requireArguments().getSerializable(ARG_SELECTED_TIME) as? LocalTime) ?: LocalTime.now()

    override val isDateSelectable: Boolean
        get() = requireArguments().getBoolean(ARG_AVAILABLE_NOW)

    override val isCompact: Boolean
        get() = requireArguments().getBoolean(ARG_PRIME)

    override val initialTimeIndex: Int
        get() = requireArguments().getInt(ARG_MERCHANT_ID)

    override val preselectedIndex: Int?
        get() = requireArguments().getInt(ARG_MIN_ETA, -1).takeIf { it >= 0 }

    override fun injectDependencies() {
        (activity as CartComponentProvider).cartComponent.injectCartWheelPickerBottomSheet(this)
    }

    companion object {
        const val ARG_MERCHANT_ID = "merchantId"
        const val ARG_SELECTED_DATE = "selectedDate"
        const val ARG_SELECTED_TIME = "selectedTime"
        const val ARG_AVAILABLE_NOW = "isAvailableForDeliveryNow"
        const val ARG_MIN_ETA = "minEta"
        const val ARG_PRIME = "isPrime"
    }
}
