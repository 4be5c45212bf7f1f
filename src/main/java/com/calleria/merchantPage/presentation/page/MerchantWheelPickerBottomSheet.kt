/*
 * A bottom sheet for picking a date and time on the merchant page. It feeds the base picker's
 * values from navigation arguments and gets its dependencies from the hosting activity's
 * component.
 */
package com.calleria.merchantPage.presentation.page

import androidx.navigation.fragment.navArgs
import com.calleria.core.merchant.ui.wheelPicker.WheelPickerBottomSheet
import com.calleria.merchantPage.presentation.MerchantPageActivity
import java.time.LocalDate
import java.time.LocalTime

class MerchantWheelPickerBottomSheet : WheelPickerBottomSheet() {

    private val args by navArgs<MerchantWheelPickerBottomSheetArgs>()

    /**
     * The host activity must be MerchantPageActivity, otherwise this cast throws.
     */
    override fun injectDependencies() {
        (activity as MerchantPageActivity)
            .merchantPageComponent
            .injectWheelPicker(this)
    }

    /**
     * This throws if the navigation arguments carry no selectedDate. The same holds for
     * selectedTime below.
     */
    override val initialDate: LocalDate get() {
        return args.selectedDate!!
    }

    override val initialTime: LocalTime get() {
        return args.selectedTime!!
    }

    override val initialTimeIndex: Int get() {
        return args.merchantId
    }

    override val preselectedIndex: Int? get() {
        return args.minEta
    }

    override val isDateSelectable: Boolean get() {
        return args.isAvailableForDeliveryNow
    }

    override val isCompact: Boolean get() {
        return args.isPrime
    }
}
