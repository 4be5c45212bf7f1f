/*
 * Watches navigation and, on reaching the order success destination, reports the order id captured
 * at construction to the checkout fragment, then unregisters itself.
 */
package com.calleria.cart.presentation.checkout

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import app.navigation.ActionIds

class DestinationChangedListener(
    private val fragment: CheckoutFragment,
    private val orderId: Int
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Any other destination is ignored and the listener stays registered.
        if (destination.id == ActionIds.orderSuccess) {
            fragment.onOrderCreated(orderId)
            // onOrderCreated has already run; the payment modals setting then picks between
            // onOrderSuccess and onOrderCreatedAt with the same id.
            if (fragment.isPaymentModalsEnabledFor()) {
                fragment.onOrderSuccess()
            } else {
                fragment.onOrderCreatedAt(orderId)
            }
            // Removes itself from the fragment's NavController, so a later visit to the success
            // destination triggers nothing.
            fragment.findNavController().removeOnDestinationChangedListener(this)
        }

    }
}
