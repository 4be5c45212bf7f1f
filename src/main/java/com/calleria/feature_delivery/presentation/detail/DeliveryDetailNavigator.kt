/*
 * Turns user actions on the delivery detail screen into navigation calls on the owning fragment's
 * NavController. Each public method builds one action through DeliveryDetailFragmentDirections and
 * passes it to the shared navigate helper. Checkout navigation also assembles the CheckoutData
 * from the form binding, the addresses, the delivery information, the tariff, an optional voucher
 * and an optional scheduled time. Calls need the fragment to be attached to a navigation host,
 * because findNavController looks the controller up at the moment of the call.
 */
package com.calleria.feature_delivery.presentation.detail

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.ui.binding4.DeliveryFormBinding
import com.calleria.feature_delivery.domain.entity.AddressWithDetails
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher
import com.calleria.feature_delivery.presentation.checkout.checkout.entity.CheckoutData
import com.calleria.feature_delivery.presentation.deliveryTime.DeliveryTimeSpec
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import com.calleria.feature_delivery.presentation.webview.DeliveryWebViewFragment
import com.calleria.login.domain.model.LoginNavigationParams
import com.calleria.utils.NavigationUtils
import app.delivery.order.DeliveryInformation

/**
 * Handles navigation from the delivery detail screen.
 */
internal class DeliveryDetailNavigator(
    private val fragment: Fragment
) {
    /**
     * Every navigation passes through NavigationUtils instead of calling the controller directly,
     * so any handling it adds applies to all destinations alike.
     */
    private fun navigate(directions: NavDirections) {
        NavigationUtils.navigate(fragment.findNavController(), directions)
    }

    fun navigateToCheckout(
        pickupPhone: String,
        deliveryPhone: String,
        deliveryInfo: DeliveryInformation,
        binding: DeliveryFormBinding,
        pickUpAddress: DeliveryLocation,
        dropOffAddress: DeliveryLocation,
        tariffId: Int,
        tariffName: String,
        voucher: DeliveryVoucher?,
        scheduledTime: String?
    ) {
        // Pickup details take addressInput as the customer name, zipInput as notes and codeInput
        // as the flat number. Drop-off details take nameInput, phoneInput and searchInput. Only
        // the order description is trimmed; the other texts are passed exactly as typed.
        val checkoutData = CheckoutData(
            pickupLocation = AddressWithDetails(
                address = pickUpAddress,
                customerName = binding.addressInput.text.toString(),
                phoneNumber = pickupPhone,
                notes = binding.zipInput.text.toString(),
                flatNum = binding.codeInput.text.toString()
            ),
            dropoffLocation = AddressWithDetails(
                address = dropOffAddress,
                customerName = binding.nameInput.text.toString(),
                phoneNumber = deliveryPhone,
                notes = binding.phoneInput.text.toString(),
                flatNum = binding.searchInput.text.toString()
            ),
            orderDescription = binding.noteInput.text.toString().trim(),
            price = if (deliveryInfo.isDiscountEnabled) {
                // The discount price is used when discounts are enabled; otherwise the total price
                // is used. For example, a total of 12.0 with a discount price of 9.0 sends 9.0
                // only if isDiscountEnabled is true.
                deliveryInfo.discountPrice
            } else {
                deliveryInfo.totalPrice
            },
            merchantId = deliveryInfo.merchantId,
            tariffId = tariffId,
            tariffType = tariffName,
            deliveryVoucher = voucher,
            isGift = binding.footerBinding.switchView.isChecked,
            scheduledTime = scheduledTime
        )

        val action = DeliveryDetailFragmentDirections.toCheckout(checkoutData)
        navigate(action)
    }

    fun navigateToDeliveryTime(spec: DeliveryTimeSpec) {
        val action = DeliveryDetailFragmentDirections.toDeliveryTimeBottomSheet(spec)
        navigate(action)
    }

    /**
     * isNeedToBack is always true here, asking the login flow to return to this screen afterwards.
     */
    fun navigateToLogin() {
        val action = DeliveryDetailFragmentDirections.toLoginNav(
            LoginNavigationParams(isNeedToBack = true)
        )
        navigate(action)
    }

    fun navigateToTerms() {
        val action = DeliveryDetailFragmentDirections.toWebViewFragment(
            DeliveryWebViewFragment.UrlType.TERMS
        )
        navigate(action)
    }

    fun navigateToProhibited() {
        val action = DeliveryDetailFragmentDirections.toWebViewFragment(
            DeliveryWebViewFragment.UrlType.PROHIBITED
        )
        navigate(action)
    }

    /**
     * finishActivity is always true for tracking navigation from this screen.
     */
    fun navigateToOrderTracking(trackingHash: String) {
        val action = DeliveryDetailFragmentDirections.toOrderTrackingFragment(
            trackingHash = trackingHash,
            finishActivity = true
        )
        navigate(action)
    }
}
