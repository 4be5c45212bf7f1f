/*
 * Grocery-page version of the delivery location dialog. It injects itself from the hosting
 * activity's homepage component and routes the dialog's actions through
 * DeliveryLocationDialogDirections. Before each navigation it passes popBackId from its nav args
 * to the shared view model as the result destination.
 */
package com.calleria.forefront.grocery.dialog

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.calleria.forefront.homepage.di.HomepageComponentProvider
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogV1
import com.calleria.store.Address
import com.calleria.utils.navigate
import navargs.DeliveryLocationDialogArgs

internal class GroceryPageDeliveryLocationDialogV1 : DeliveryLocationDialogV1() {
    private val args by navArgs<DeliveryLocationDialogArgs>()

    override fun inject() {
        // The hosting activity must implement HomepageComponentProvider, otherwise this cast
        // throws ClassCastException.
        val homepageComponentProvider = activity as HomepageComponentProvider
        homepageComponentProvider.homepageComponent.injectDeliveryLocationDialog(this)
    }

    override fun onUseCurrentLocation() {
        sharedViewModel.setResultDestination(args.popBackId)
        // With no saved delivery address the user is sent to add one; otherwise the user goes to
        // location select. If navController is null, nothing navigates, but the result destination
        // has already been set.
        if (userStore.deliveryAddress == null) {
            navController?.let { navigate(it, DeliveryLocationDialogDirections.toLocationAdd()) }
        } else {
            navController?.let { navigate(it, DeliveryLocationDialogDirections.toLocationSelect()) }
        }
    }

    override fun onEditLocationClicked(address: Address) {
        sharedViewModel.setResultDestination(args.popBackId)
        // The clicked address travels to the edit screen as the "address" argument.
        navController?.let { navigate(it, DeliveryLocationDialogDirections.toLocationEdit(address)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so the dialog can be dismissed with back or an outside tap.
        isCancelable = true
    }
}
