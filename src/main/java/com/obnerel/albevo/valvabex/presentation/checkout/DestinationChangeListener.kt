/*
 * Bridges navigation events to CheckoutValvabexFragment: it must be registered on the fragment's
 * NavController and holds the fragment and payment data until the success destination appears.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import res.NavigationIds
import valvabex.ValvabexPaymentData

// Handles the payment data once the target destination is reached, then unregisters itself.
private class DestinationChangeListener(
    private val fragment: CheckoutValvabexFragment,
    private val valvabexPaymentData: ValvabexPaymentData
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Every other destination change is ignored, so the listener stays registered across
        // intermediate screens.
        if (destination.id == NavigationIds.paymentSuccessDestination) {
            fragment.handlePaymentSuccess(valvabexPaymentData)
            // Removing itself after the first match keeps handlePaymentSuccess from running again
            // if the success destination is reached a second time.
            fragment.findNavController().removeOnDestinationChangedListener(this)
        }
    }
}
